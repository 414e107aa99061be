/*
 * Renders a 350dp-high card for a LandParcel that may be null: a title, a divider, then four
 * labelled fields (condition, location, criminal risk and season), each a heading text above a
 * value text. Every missing value, including the case where the whole parcel is null, falls back
 * to the noData string. The useAlternate flag only changes the criminal risk field, which shows
 * either ratePerThousand or rank. Label strings come from appStrings(), and every font size goes
 * through FontSizeUnits.toSp.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.camera.ui.appTypography
import app.font.FontFamilies
import app.model.LandParcel
import app.settings.ui.FontSizeUnits
import app.theme.AppFonts
import app.theme.ColorPalette
import java.util.Locale

@Composable
fun Conditions(
    landParcel: LandParcel?,
    useAlternate: Boolean
) {
    // The height is fixed at 350dp, so the title, divider, four fields and bottom spacer all share
    // that space. Nothing here makes the column scroll, so long values are not given more room.
    Column(
        modifier = Modifier
            .height(350.dp)
            .background(ColorPalette.argbColor04, V.h_2.b()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // align(Alignment.Start) overrides the column's CenterHorizontally for the title. Its 20dp
        // start padding matches the divider's 20dp inset, so the title's left edge lines up with
        // the divider.
        Text(
            text = appStrings().getString(R.string.title),
            fontSize = FontSizeUnits.toSp(20),
            fontWeight = FontWeight.m,
            fontFamily = AppFonts.heading,
            textAlign = TextAlign.Center,
            style = appTypography().e,
            color = Color.d,
            modifier = Modifier
                .align(Alignment.Start)
                .padding(start = 20.dp)
        )
        // The divider is inset 20dp on both sides and has 20dp of space above and below it.
        HorizontalDivider(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 20.dp),
            color = ColorPalette.argbColor07
        )
        // The inner column's 10dp horizontal padding adds to each child's 20dp start padding.
        // Field texts therefore start 30dp from the card edge, while the title starts at 20dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
        ) {
            // Field labels use FontWeight(400) and size 18, while the values below them use size
            // 14 and a different family and style.
            Text(
                text = appStrings().getString(R.string.condition),
                fontSize = FontSizeUnits.toSp(18),
                fontWeight = FontWeight(400),
                fontFamily = AppFonts.heading,
                textAlign = TextAlign.Start,
                style = appTypography().e,
                color = Color.d,
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(start = 20.dp)
            )

            // The Elvis operator covers both a null parcel and a null condition. A present
            // condition is uppercased with Locale.ROOT, so the result does not depend on the
            // device locale; for example, "fair" becomes "FAIR".
            Text(
                text = landParcel?.condition?.uppercase(Locale.ROOT)
                    ?: appStrings().getString(R.string.noData),
                fontSize = FontSizeUnits.toSp(14),
                fontFamily = FontFamilies.main,
                textAlign = TextAlign.Start,
                style = appTypography().j,
                color = ColorPalette.argbColor10,
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(start = 20.dp)
            )
            // A 10dp spacer separates each field from the next one.
            Spacer(
                modifier = Modifier
                    .height(10.dp)
            )
            Text(
                text = appStrings().getString(R.string.location),
                fontSize = FontSizeUnits.toSp(18),
                fontWeight = FontWeight(400),
                fontFamily = AppFonts.heading,
                textAlign = TextAlign.Start,
                style = appTypography().e,
                color = Color.d,
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(start = 20.dp)
            )

            // Unlike condition, location is shown exactly as stored.
            Text(
                text = landParcel?.location ?: appStrings().getString(R.string.noData),
                fontSize = FontSizeUnits.toSp(14),
                fontFamily = FontFamilies.main,
                textAlign = TextAlign.Start,
                style = appTypography().j,
                color = ColorPalette.argbColor10,
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(start = 20.dp)
            )

            Spacer(
                modifier = Modifier
                    .height(10.dp)
            )
            Text(
                text = appStrings().getString(R.string.criminalRisk),
                fontSize = FontSizeUnits.toSp(18),
                fontWeight = FontWeight(400),
                fontFamily = AppFonts.heading,
                textAlign = TextAlign.Start,
                style = appTypography().e,
                color = Color.d,
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(start = 20.dp)
            )

            // The "%.2f" format uses the default locale, unlike the uppercasing above. For
            // example, a rate of 3.456 shows as "3.46" followed by the per1000Residents string,
            // and in a comma-decimal locale it shows as "3,46".
            Text(
                text = if (useAlternate) {
                    // A single check on landParcel?.ratePerThousand catches both a null parcel and
                    // a null rate, so the else branch can read landParcel directly.
                    if (landParcel?.ratePerThousand == null) {
                        appStrings().getString(R.string.noData)
                    } else {
                        "${"%.2f".format(landParcel.ratePerThousand)} ${
                            appStrings().getString(R.string.per1000Residents)
                        }"
                    }
                } else {
                    // When useAlternate is false, rank takes the same path. A null parcel or a
                    // null rank shows noData; otherwise the rank is rounded to two decimals, so
                    // 4.5 becomes "4.50", and the rank string follows it.
                    if (landParcel?.rank == null) {
                        appStrings().getString(R.string.noData)
                    } else {
                        "${"%.2f".format(landParcel.rank)} ${
                            appStrings().getString(R.string.rank)
                        }"
                    }
                },
                fontSize = FontSizeUnits.toSp(14),
                fontFamily = FontFamilies.main,
                textAlign = TextAlign.Start,
                style = appTypography().j,
                color = ColorPalette.argbColor10,
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(start = 20.dp)
            )

            Spacer(
                modifier = Modifier
                    .height(10.dp)
            )
            Text(
                text = appStrings().getString(R.string.season),
                fontSize = FontSizeUnits.toSp(18),
                fontWeight = FontWeight(400),
                fontFamily = AppFonts.heading,
                textAlign = TextAlign.Start,
                style = appTypography().e,
                color = Color.d,
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(start = 20.dp)
            )

            // Season is shown unchanged, with the same value styling as the other fields.
            Text(
                text = landParcel?.season ?: appStrings().getString(R.string.noData),
                style = appTypography().j,
                color = ColorPalette.argbColor10,
                fontSize = FontSizeUnits.toSp(14),
                fontFamily = FontFamilies.main,
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(start = 20.dp)
            )
        }

        // This 20dp spacer sits after the inner column and still counts within the fixed 350dp
        // height.
        Spacer(
            modifier = Modifier
                .height(20.dp)
        )
    }
}
