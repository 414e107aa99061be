/*
 * Draws the onboarding bottom sheet: a handle bar, a horizontal pager over OnboardingPages, step
 * dots and navigation buttons. showSheet owns the PagerState and hands it to showStepDividers and
 * showPageStep, so the dots and buttons follow whichever page the pager shows. drawItemCard
 * renders each page: page 0 shows the logo with a duration-filled description, and later pages
 * show a title, a description and a looping Lottie animation that plays only on the current page.
 * hideSheet runs only when the primary button is pressed on the last page; every other button
 * press scrolls the pager.
 */
@file:JvmName("OnboardingScreensKt")
package app.camera.ui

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
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.onboarding.PagerItem
import app.onboarding.OnboardingPages
import app.theme.ColorPalette
import app.theme.TextStyles
import app.ui.PrimaryButton
import app.ui.TitledButton
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.launch

@Composable
fun showImage(animationRes: Int, modifier: Modifier = Modifier, isPlaying: Boolean) {
    // The composition loads from the raw resource given by animationRes and is null until loaded,
    // so nothing is drawn before then.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animationRes))
    // Int.MAX_VALUE iterations keeps the animation looping, and isPlaying false pauses it.
    LottieAnimation(composition = composition, modifier = modifier, isPlaying = isPlaying, iterations = Int.MAX_VALUE)
}

/**
 * The layout is chosen by pageIndex, not by page: index 0 gets the logo view with duration, and
 * every other index gets the animated details, which are the only ones that receive isPlaying.
 */
@Composable
fun drawItemCard(pageIndex: Int, page: PagerItem, duration: Int, isPlaying: Boolean) {
    Column(modifier = Modifier.fillMaxSize()) {
        if (pageIndex == 0) {
            showLogoAndDuration(page, duration)
        } else {
            showItemDetails(page, isPlaying)
        }
    }
}

/**
 * Only the description has {duration} filled in. For example, duration 3 turns "in {duration}
 * steps" into "in 3 steps", and every occurrence is replaced. The title is shown as stored.
 */
@Composable
fun showLogoAndDuration(page: PagerItem, duration: Int) {
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painter = loadPainterResource(R.drawable.emblem), contentDescription = "Logo", modifier = Modifier.size(200.dp))
        Spacer(Modifier.height(48.dp))
        Text(
            text = getComponent().getString(page.titleRes),
            color = ColorPalette.textPrimary,
            textAlign = TextAlign.Center,
            style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold, fontFamily = TextStyles.titleFont)
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = getComponent().getString(page.descriptionRes).replace("{duration}", duration.toString()),
            color = ColorPalette.textPrimary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 4,
            style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = TextStyles.bodyFont)
        )
    }
}

/**
 * On page 0 a single grant-permission button advances the pager. Later pages show Skip beside Next
 * or Finish.
 */
@Composable
fun showPageStep(marker: PagerState, pageCount: Int, onClick: () -> Unit) {
    // animateScrollToPage suspends, so the click handlers launch it in this scope.
    val coroutineScope = rememberCoroutineScope()
    if (marker.currentPage == 0) {
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = getComponent().getString(R.string.grant_permission),
            onClick = {
                if (marker.currentPage == pageCount - 1) {
                    // With a one-page pager, page 0 is also the last page, so this button calls
                    // onClick instead of scrolling.
                    onClick()
                } else {
                    // currentPage is read at click time, so a press on page 0 of 4 scrolls to page
                    // 1.
                    coroutineScope.launch { marker.animateScrollToPage(marker.currentPage + 1) }
                }
            }
        )
        // Returning here keeps the Skip and Next row off page 0.
        return
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Skip only jumps to the last page, where the primary button turns into Finish. It never
        // calls onClick itself.
        TitledButton(
            Modifier.weight(1f),
            getComponent().getString(R.string.skip_for_now),
            true,
            true,
            { coroutineScope.launch { marker.animateScrollToPage(pageCount - 1) } },
            ButtonDefaults.buttonColors(containerColor = ColorPalette.secondaryButton)
        )
        // The label tracks the current page: with 4 pages, page 3 shows Finish and pages 1 and 2
        // show Next.
        val str = if (marker.currentPage == pageCount - 1) getComponent().getString(R.string.finish) else getComponent().getString(R.string.next)
        PrimaryButton(
            modifier = Modifier.weight(1f),
            text = str,
            onClick = {
                if (marker.currentPage == pageCount - 1) {
                    // Finish calls onClick, which showSheet wires to hideSheet.
                    onClick()
                } else {
                    coroutineScope.launch { marker.animateScrollToPage(marker.currentPage + 1) }
                }
            }
        )
    }
}

@Composable
fun showSheet(hideSheet: () -> Unit, duration: Int) {
    // The page count is read once, and the pager's pageCount lambda returns this captured value.
    val size = OnboardingPages.pages.size
    val marker = rememberPagerState(pageCount = { size })

    // Padding comes after clip and background, so the 32 dp inset lies inside the rounded
    // background rather than around it.
    Column(
        modifier = sheetModifier()
            .fillMaxSize()
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .background(ColorPalette.sheetBackground)
            .padding(horizontal = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        showSeparator()
        Spacer(Modifier.height(48.dp))
        // Each entry of OnboardingPages.pages is cast to PagerItem, and the cast throws if an
        // entry is another type. Only the page the pager shows gets isPlaying true.
        HorizontalPager(state = marker, modifier = Modifier.fillMaxWidth().weight(1f)) { page ->
            drawItemCard(page, OnboardingPages.pages[page] as PagerItem, duration, marker.currentPage == page)
        }
        // Step dots appear from page 1 onward, never on the logo page.
        if (marker.currentPage > 0) {
            showStepDividers(marker, size)
        }
        Spacer(Modifier.height(30.dp))
        showPageStep(marker, size, hideSheet)
        Spacer(Modifier.height(20.dp))
    }
}

/**
 * A 30 by 5 dp rounded bar, centred 10 dp below the sheet's top edge, drawn as a handle.
 */
@Composable
fun showSeparator() {
    Box(modifier = Modifier.padding(top = 10.dp).fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
        Spacer(Modifier.width(30.dp).height(5.dp).background(ColorPalette.inactive, RoundedCornerShape(20.dp)))
    }
}

@Composable
fun showStepDividers(marker: PagerState, pageCount: Int) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Bottom
    ) {
        // Page 0 gets no dot, so there is one dot per page after it: pageCount 4 gives 3 dots.
        for (i4 in 0 until pageCount - 1) {
            // Page p lights dot p - 1. For example, page 2 lights the second dot.
            val color = if ((marker.currentPage - 1) == i4) ColorPalette.accent else ColorPalette.inactive
            // The padding comes before the clip, so the 2 dp gap sits outside each 6 dp circle and
            // spaces the dots apart.
            Box(Modifier.padding(2.dp).clip(CircleShape).background(color).size(6.dp))
        }
    }
}

@Composable
fun showItemDetails(page: PagerItem, isPlaying: Boolean) {
    // SpaceBetween pins the text block to the top and the spacer to the bottom, leaving the
    // animation between them.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = getComponent().getString(page.titleRes),
                color = ColorPalette.textPrimary,
                textAlign = TextAlign.Center,
                style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold, fontFamily = TextStyles.titleFont)
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = getComponent().getString(page.descriptionRes),
                color = ColorPalette.textPrimary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = TextStyles.bodyFont)
            )
        }
        // isPlaying is true only for the page the pager currently shows, so neighbouring composed
        // pages stay paused.
        showImage(animationRes = page.imageRes, isPlaying = isPlaying)
        // The 1 dp spacer is the last child, so SpaceBetween places the animation in the middle
        // rather than at the bottom edge.
        Spacer(Modifier.height(1.dp))
    }
}

/** The app's strings, under the name the onboarding sheet reads them by. */
@Composable
fun getComponent(): app.locale.StringProvider = getAppComponent()
