package app.hd.bill

/**
 * The HD repository's assembler of package bills. The repository reads a bill's base price
 * itself (getHdPackagePriceAsync), so nothing is called on it.
 */
class HdPackageBillModelAssembler
