/*
 * Renders one text variant in Compose, picked by an integer type, so callers supply a string and a
 * style code in place of their own composable. Types 0 to 9 each set colour, font, casing and line
 * limits, and some wrap the text in a padded Column, a scrolling Box or an AndroidView. Any other
 * type falls back to the same single-line, ellipsized 12sp text as type 0. Across recompositions
 * the only remembered state is the scroll states and the ConnectionAction of type 6.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.data.local.ConnectionAction
import app.settings.ui.capitalizeWords
import app.theme.ColorPalette
import app.theme.ComponentStyles
import app.theme.TextStyles
import j0.G2_2
import app.textfield.S0_2
import app.font.z_2

class ContentLambda(
    private val text: String,
    private val type: Int,

    ) {

    @Composable
    operator fun invoke(){
        when(type){
            0 -> {
                Text(
                    text = text,
                    color = ColorPalette.argbColor07,
                    fontSize = 12.sp,
                    fontWeight = z_2.e,
                    fontFamily = TextStyles.headingStyles,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            // Same size and family as type 0, with a different weight, the default colour and no
            // line limit, so long text wraps.
            1 -> {
                Text(
                    text = text,
                    fontSize = 12.sp,
                    fontWeight = z_2.j,
                    fontFamily = TextStyles.headingStyles,
                )
            }
            // Uppercases the whole string, so "Plans" becomes "PLANS", and uses a copied theme
            // style with its colour and family replaced.
            2 -> {
                Text(
                    text.uppercase(),
                    style = G2_2.b.current.g.copy(color = ColorPalette.argbColor01, fontFamily = TextStyles.bodyStyles)
                )
            }
            // Passes the text through capitalizeWords and overrides colour, weight and family on a
            // copied style.
            3 -> {
                Text(
                    capitalizeWords(text),
                    style = G2_2.b.current.e.copy(color = ColorPalette.argbColor23, fontWeight = z_2.m, fontFamily = TextStyles.bodyStyles)

                )
            }
            // The Column leaves 20dp below the text and aligns it top-start.
            4 -> {
                Column(modifier =  Modifier.padding(bottom = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                    ) {
                    Text(
                        text = text,
                        style = G2_2.b.current.i.copy(color = ColorPalette.argbColor23)
                    )
                }
            }
            // The Box scrolls vertically so long text is not clipped, and rememberScrollState
            // keeps the position across recompositions.
            5 -> {
                Box(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState(), enabled = true),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = text,
                        color = ColorPalette.argbColor12,
                        style = S0_2.a.current.b.j,
                    )
                }
                }
            6 -> {
                // Keyed on text, so a new ConnectionAction is built only when the text changes; it
                // then serves as the AndroidView factory.
                val mapStyleActions = remember(text) {
                    ConnectionAction(text)
                }
                AndroidView(
                    factory = mapStyleActions,
                    modifier = Modifier.verticalScroll(rememberScrollState(), enabled = true)
                )
            }
            // Only the colour is set here; size, weight and family come from the surrounding text
            // style.
            7 -> {
                Text(
                    text = text,
                    color = ColorPalette.argbColor07,
                )
            }
            // Uppercased, single-line, ellipsized label; the explicit colour takes precedence over
            // the colour inside labelStyle.
            8 -> {
                Text(
                    text = text.uppercase(),
                    color = ColorPalette.argbColor23,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ComponentStyles.componentStyles.labelStyle
                )

            }
            // Like type 0 but in another colour, with no line limit or ellipsis, so long text
            // wraps.
            9 -> {
                Text(
                    text = text,
                    color = ColorPalette.argbColor08,
                    fontSize = 12.sp,
                    fontWeight = z_2.e,
                    fontFamily = TextStyles.headingStyles,

                )
            }
            else -> {
                // Any type outside 0 to 9, including negative values, renders exactly like type 0.
                Text(
                    text = text,
                    color = ColorPalette.argbColor07,
                    fontSize = 12.sp,
                    fontWeight = z_2.e,
                    fontFamily = TextStyles.headingStyles,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }

        }
    }


    }
