/*
 * Builds a weather card in a ConstraintLayout: a header with location icon and name, a status
 * line, a large condition icon with four crossfading values placed around it, then stacked rows of
 * highlights, detail tiles and sun and moon cards. Vertical placement is a chain of top links,
 * each element hung below an earlier one, so moving or dropping one reference shifts everything
 * linked to it. Values crossfade when the model changes, and the status color animates when
 * refreshState starts or stops refreshing. A second composable passes dropdown popup state through
 * unchanged.
 */
package app.card

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.refresh.RefreshState
import app.settings.ui.ConditionItem
import app.settings.ui.DataRow
import app.settings.ui.MoonInfoCard
import app.settings.ui.SunInfoCard
import app.textfield.HeaderTitle
import app.weather.WeatherModel

/**
 * Card layout: a header with logo and title, a status line, crossfading
 * values around a large icon, and rows of highlights, details and sun/moon info.
 */
@Composable
fun UpdateDialogLayout(
    model: WeatherModel,
    refreshState: RefreshState,
    onLogoClick: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    // The caller's modifier applies to the whole card, not to any single child.
    ConstraintLayout(modifier) {
        val (headerRef, statusRef, primaryRef, iconRef, secondaryRef, tertiaryRef, sideRef) = createRefs()
        // ParentConstraints pins only the header to the parent; every other element is placed
        // relative to the header or to elements below it.
        Row(
            Modifier.constrainAs(headerRef, ParentConstraints),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Padding comes before clickable, so the 8dp gap after the icon is not part of the
            // click area.
            val logoModifier = Modifier.padding(end = 8.dp)
            // Both the icon and the title use the same onLogoClick; when it is null neither
            // responds to taps.
            Image(
                painter = painterResource(model.location.iconRes),
                contentDescription = null,
                modifier = if (onLogoClick != null) logoModifier.clickable(onClick = onLogoClick) else logoModifier
            )
            HeaderTitle(
                if (onLogoClick != null) Modifier.clickable(onClick = onLogoClick) else Modifier,
                model.location.name,
                colorResource(2131099807),
                2,
                2
            )
        }

        // While refreshing, the status line shows a fixed text in the accent color.
        val refreshing = refreshState.isRefreshing
        // The color animates over 750 ms in both directions, when refreshing starts and when it
        // stops.
        val statusColor by animateColorAsState(
            if (refreshing) colorResource(2131100506) else colorResource(2131099804),
            tween(durationMillis = 750)
        )
        // While refreshing, the model's status text is hidden and a fixed string resource is shown
        // instead.
        Text(
            text = if (refreshing) stringResource(2131956555) else model.status,
            modifier = Modifier.constrainAs(statusRef) { top.linkTo(headerRef.bottom) },
            color = statusColor,
            style = MaterialTheme.typography.labelSmall
        )

        val condition = model.condition
        // The fade runs only when the icon resource id changes, not on every recomposition.
        Crossfade(
            targetState = condition.icon,
            modifier = Modifier.size(160.dp).constrainAs(iconRef) { top.linkTo(headerRef.bottom) },
            animationSpec = tween()
        ) { icon ->
            Image(painter = painterResource(icon), contentDescription = null)
        }
        // The end barrier lies 32dp past the icon's end edge; the primary value starts there.
        val iconEndBarrier = createEndBarrier(iconRef, margin = 32.dp)
        Crossfade(
            targetState = condition.primaryValue,
            modifier = Modifier.constrainAs(primaryRef) {
                start.linkTo(iconEndBarrier)
                // Vertically the values stack side, then primary, secondary and tertiary, starting
                // from the icon's top edge; sideRef can be linked here before it is composed
                // because refs are resolved at measure time.
                top.linkTo(sideRef.bottom)
            },
            animationSpec = tween()
        ) { value ->
            Text(text = value)
        }
        // Unlike the primary value, the secondary value aligns to the icon's start edge plus 8dp,
        // not to its far side.
        val iconStartBarrier = createStartBarrier(iconRef, margin = 8.dp)
        Crossfade(
            targetState = condition.secondaryValue,
            modifier = Modifier.constrainAs(secondaryRef) {
                top.linkTo(primaryRef.bottom)
                start.linkTo(iconStartBarrier)
            },
            animationSpec = tween()
        ) { value ->
            Text(text = value)
        }
        // This element has no horizontal link of its own, yet sideRef aligns its start to this
        // element's start, so moving it also moves the side value.
        Crossfade(
            targetState = condition.tertiaryValue,
            modifier = Modifier.constrainAs(tertiaryRef) { top.linkTo(secondaryRef.bottom) },
            animationSpec = tween()
        ) { value ->
            Text(text = value)
        }
        Crossfade(
            targetState = condition.sideValue,
            modifier = Modifier.constrainAs(sideRef) {
                top.linkTo(iconRef.top)
                start.linkTo(tertiaryRef.start)
            },
            animationSpec = tween()
        ) { value ->
            Text(text = value)
        }

        val (highlightsRef, sunMoonRef, detailsRef) = createRefs()
        // The highlights share their top anchor with the tertiary value, so both begin at the same
        // height below the secondary value.
        Row(
            Modifier.constrainAs(highlightsRef) { top.linkTo(secondaryRef.bottom) },
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            // The three highlights always appear in this fixed order, spaced by SpaceAround.
            ConditionItem(model.firstHighlight)
            ConditionItem(model.secondHighlight)
            ConditionItem(model.thirdHighlight)
        }
        Row(
            Modifier.fillMaxWidth().constrainAs(detailsRef) { top.linkTo(highlightsRef.bottom) },
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // Modifier order matters here: the outer 5dp padding makes the gap between tiles, and
            // clip comes before background so the rounded fill is drawn inside that gap; the inner
            // padding then insets the content.
            val tileModifier = Modifier.aspectRatio(1f)
                .padding(start = 5.dp, end = 5.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(Color(0x802F2F2F))
                .padding(top = 8.dp, bottom = 8.dp)
            DataRow(2131231547, 2131956568, model.firstDetail, null, tileModifier)
            DataRow(2131231512, 2131956591, model.secondDetail, null, tileModifier)
            // Only the pressure tile passes a trend icon; the other two tiles pass null in that
            // position.
            DataRow(2131231548, 2131956569, model.pressure.value, model.pressure.trendIconRes, tileModifier)
        }
        // The sun and moon cards use the same tile styling as the detail row, but it is built
        // again here, so a change to one does not carry over to the other.
        Row(Modifier.fillMaxWidth().constrainAs(sunMoonRef) { top.linkTo(detailsRef.bottom) }) {
            val cardModifier = Modifier.aspectRatio(1f)
                .padding(start = 5.dp, end = 5.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(Color(0x802F2F2F))
                .padding(top = 8.dp, bottom = 8.dp)
            SunInfoCard(model.sunInfo, cardModifier)
            MoonInfoCard(model.moonInfo, cardModifier)
        }
    }
}

/**
 * Popup body of a dropdown menu: draws the menu content with its expand
 * transition, transform origin and scroll state.
 */
@Composable
internal fun DropdownPopupBody(
    expandedState: MutableTransitionState<Boolean>,
    transformOriginState: MutableState<TransformOrigin>,
    scrollState: ScrollState,
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    j0.j1_2.a(expandedState, transformOriginState, scrollState, modifier, content)
}
