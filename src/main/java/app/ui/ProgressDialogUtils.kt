/*
 * Draws a progress panel whose height grows from 0 to 100 dp when first shown, holding a scale of
 * step labels in miles or kilometres, with a round cancel button beneath. ProgressDialog runs the
 * height animation and hands the current value to ProgressContent, which lays out a scale image
 * above the labels and puts the unit name to their right. Both labels and conversion read the
 * shared step list from ProgressScale, and the same colour resource fills the panel and the
 * button.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.locale.StringProvider
import app.progress.ProgressScale
import app.theme.TextStyles

@Composable
fun ProgressDialog(
    modifier: Modifier,
    onCancelPressed: () -> Unit,
    useKilometers: Boolean,
    stringProvider: StringProvider,
) {
    // remember keeps one Animatable across recompositions; LaunchedEffect(Unit) starts the
    // animation once when the dialog enters composition, and each new frame value recomposes the
    // content with a new height.
    val animatable = remember { Animatable(0f) }
    LaunchedEffect(Unit) {
        animatable.animateTo(100f)
    }
    Column(modifier) {
        // The animated float is used directly as dp, so the panel is 0 dp tall at the start and
        // 100 dp tall at the end.
        ProgressContent(Modifier.height(animatable.value.dp), stringProvider, useKilometers)
        Spacer(Modifier.height(16.dp))
        // The cancel button sits at the end edge with 16 dp end padding and calls onCancelPressed
        // directly.
        Row(Modifier.align(Alignment.End).padding(end = 16.dp)) {
            FloatingActionButton(
                onClick = onCancelPressed,
                modifier = Modifier.size(48.dp, 48.dp),
                shape = CircleShape,
                containerColor = colorResource(2131099798),
            ) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}

@Composable
fun ProgressContent(modifier: Modifier, stringProvider: StringProvider, useKilometers: Boolean) {
    Box(modifier.background(colorResource(2131099798)).padding(10.dp, 10.dp)) {
        Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center) {
            Row {
                // Weight 1 gives the image and labels all the width left over after the unit label
                // and its 5 dp spacer.
                Column(Modifier.weight(1f)) {
                    Image(
                        painter = painterResource(2131231284),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth(1f).height(10.dp),
                        contentScale = ContentScale.Fit,
                    )
                    Spacer(Modifier.height(5.dp))
                    Row(
                        modifier = Modifier.padding(start = 30.dp).fillMaxWidth(1f),
                        horizontalArrangement = Arrangement.End,
                    ) {
                        // the steps are converted by 1.621371 when kilometres are shown
                        Text(
                            text = if (!useKilometers) ProgressScale.steps.first().toString()
                            else (ProgressScale.steps.first() * 1.621371).toInt().toString(),
                            modifier = Modifier.weight(2f),
                            color = Color.LightGray,
                            fontSize = 12.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = TextStyles.fontFamily,
                            textAlign = TextAlign.End,
                        )
                        // Weights 2, 1.5 and 8 split the row after its 30 dp start padding, so the
                        // first label gets 2/11.5 of it, right-aligned, and the other labels share
                        // 8/11.5.
                        Spacer(Modifier.weight(1.5f))
                        Row(Modifier.weight(8f)) {
                            // steps must hold at least one value, as first() and subList(1, size)
                            // both throw on an empty list. subList skips the first step, which the
                            // label above already shows, and each remaining step takes an equal
                            // weight.
                            val steps = ProgressScale.steps
                            steps.subList(1, steps.size).map { step ->
                                var value = step
                                if (useKilometers) {
                                    // toInt truncates, so a step of 10 shows as 16, not 16.2.
                                    value = (value * 1.621371).toInt()
                                }
                                Text(
                                    text = value.toString(),
                                    modifier = Modifier.weight(1f),
                                    color = Color.LightGray,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight(400),
                                    fontFamily = TextStyles.fontFamily,
                                )
                            }
                        }
                    }
                }
                Spacer(Modifier.width(5.dp))
                // The unit text comes from stringProvider, chosen by the same useKilometers flag
                // that drives the number conversion.
                Text(
                    text = if (useKilometers) stringProvider.getString(R.string.km) else stringProvider.getString(R.string.mi),
                    color = Color.LightGray,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = TextStyles.fontFamily,
                )
            }
        }
    }
}
