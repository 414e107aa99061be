/*
 * Pairs the mapped plan models with the raw objects they came from.
 */
package soldavik

import dalritor.applink.soldavik.data.SoldaVikDO

class SoldaVikResult(
  val models: List<SoldaVikModel>,
  val originalSoldaVikDOs: List<SoldaVikDO>,
)
