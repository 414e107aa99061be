/*
 * Builds an onboarding panel with rounded top corners: a header, a horizontal pager of pages built
 * from PagerItem entries, dot indicators and one action button. showOnboarding owns the PagerState
 * and passes it to the indicators and to the button, so the highlighted dot, the button label and
 * the click branch all read the same currentPage. The button moves the pager forward through a
 * coroutine until the last page, where it sends the finishing event and calls onDismiss. Every
 * string is looked up through the StringProvider held by the application object.
 */
@file:JvmName("OnboardingScreen")

package app.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.locale.StringProvider
import app.onboarding.PagerItem
import app.theme.AppFonts
import app.theme.ColorPalette
import kotlinx.coroutines.launch
import dalritor.applink.base.di.BaseApplication

/**
 * Composable function that represents the onboarding screen, displaying a series of pages with titles, descriptions, and images,
 * and allowing the user to navigate through them.
 *
 * @param onDismiss Callback function to be invoked when the onboarding screen is dismissed.
 * @param pagerData The data for the pages in the onboarding screen.
 * @param sendNextEvent Callback function to be invoked when the user taps the "Next" button.
 * @param sendGotItEvent Callback function to be invoked when the user taps the "Got It" button.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun showOnboarding(
    onDismiss: () -> Unit,
    pagerData: List<PagerItem>,
    sendNextEvent: () -> Unit,
    sendGotItEvent: () -> Unit,
) {
    // The list size sets how many pages the pager, the dots and the button logic work with; an
    // empty list gives no pages, no dots, and a button that dismisses on its first tap.
    val pageCount = pagerData.size
    // rememberPagerState keeps the page position across recompositions, and the lambda supplies
    // the page count.
    val pagerState = rememberPagerState {
        pageCount
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .background(ColorPalette.surface),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        showHeader()

        // This spacer and the one after the pager share the spare height equally, so the pager
        // sits midway between the header and the lower controls.
        Spacer(modifier = Modifier.weight(1f))

        HorizontalPager(
            state = pagerState, modifier = Modifier.fillMaxWidth()
        ) {
            // The lambda gets the page index, from 0 to pageCount - 1, so pagerData must still
            // hold that many entries when a page is composed.
            showPageContent(pagerData[it])
        }

        Spacer(modifier = Modifier.weight(1f))

        // A single page gets no dots; with two or more pages, one dot is drawn per page.
        if (pageCount > 1) {
            showPageIndicators(pagerState = pagerState, pagesCount = pageCount)
        }

        Spacer(modifier = Modifier.height(30.dp))
        // The same pagerState goes to the button, so its label and its click match the page on
        // screen.
        showButtons(
            pagerState = pagerState,
            pagesCount = pageCount,
            onDismiss = onDismiss,
            sendNextEvent = sendNextEvent,
            sendGotItEvent = sendGotItEvent
        )
        Spacer(modifier = Modifier.height(75.dp))
    }
}

@Composable
fun showHeader() {
    Column(
        modifier = Modifier
            .background(ColorPalette.header)
            .padding(top = 10.dp, bottom = 10.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Small handle bar above the title
        Spacer(
            modifier = Modifier
                .width(30.dp)
                .height(5.dp)
                .background(ColorPalette.muted, RoundedCornerShape(20.dp))
                .align(Alignment.CenterHorizontally)
        )
        // The title resource id goes straight to the string provider; Kotlin's uppercase() does
        // not depend on the device locale, so the same text gives the same result everywhere.
        Text(
            text = stringProvider().getString2(2131956629).uppercase(),
            color = ColorPalette.primaryText,
            textAlign = TextAlign.Center,
            style = TextStyle(fontSize = 26.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.title)
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun showPageIndicators(
    pagerState: PagerState, pagesCount: Int
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Bottom
    ) {
        // Display dots based on the number of pages
        for (index in 0 until pagesCount) {
            // Each dot compares its index with currentPage; with 3 pages and page 1 showing, dot 1
            // takes the accent colour and dots 0 and 2 stay muted.
            val isSelected = pagerState.currentPage == index

            // Padding comes before size in the chain below, so each dot is 6dp wide with 2dp
            // around it, which leaves 4dp between neighbouring dots.
            val dotColor = if (isSelected) ColorPalette.accent else ColorPalette.muted
            // Draw a small dot
            Box(
                modifier = Modifier
                    .padding(2.dp)
                    .clip(CircleShape)
                    .background(dotColor)
                    .size(6.dp)
            )
        }
    }
}

/** The same page under the name the composable dispatcher calls. */
@Composable
fun OnboardingPage(item: PagerItem) = showPageContent(item)

// Composable function to display a single page of content (title, description, and image)
@Composable
fun showPageContent(item: PagerItem) {
    // Stacks the title, the description and the image, each centred in a full-width Box; the outer
    // 20dp padding applies to all three.
    Column(
        modifier = Modifier
            .padding(20.dp)
            .fillMaxWidth()
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringProvider().getString2(item.titleRes),
                color = ColorPalette.primaryText,
                textAlign = TextAlign.Center,
                style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Medium, fontFamily = AppFonts.title)
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        Box(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // A description longer than four lines is cut with an ellipsis, so long texts cannot
            // push the image further down than four lines allow.
            Text(
                text = stringProvider().getString2(item.descriptionRes),
                color = ColorPalette.primaryText,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = AppFonts.body)
            )
        }

        Spacer(modifier = Modifier.height(20.dp))

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // item.imageRes is used as a drawable resource id, and the image is drawn at a fixed
            // 250dp square.
            Image(
                painter = painterResource(item.imageRes),
                contentDescription = "",
                modifier = Modifier.size(250.dp)
            )
        }
    }
}

@Composable
fun showButtons(
    pagerState: PagerState, pagesCount: Int,
    onDismiss: () -> Unit,
    sendNextEvent: () -> Unit,
    sendGotItEvent: () -> Unit
) {
    // The scope is tied to this composable's lifetime; animateScrollToPage is a suspend call, so
    // the click handler has to launch it here and cannot run it inline.
    val coroutineScope = rememberCoroutineScope()

    Box(
        modifier = Modifier.padding(horizontal = 40.dp)
    ) {
        // The branch test is the same as in onboardingButtonText. With 3 pages, taps on pages 0
        // and 1 fire sendNextEvent and scroll one page on, and a tap on page 2 fires
        // sendGotItEvent and then onDismiss. With an empty list the test compares against -1, so
        // the dismiss branch runs.
        Button(
            onClick = {
                if (pagerState.currentPage < pagesCount - 1) {
                    // The event is sent before the scroll starts, not after it ends.
                    sendNextEvent()
                    coroutineScope.launch {
                        // currentPage is read when the coroutine runs, and the target is the page
                        // after it.
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    }
                } else {
                    sendGotItEvent()
                    // onDismiss runs only after sendGotItEvent has returned.
                    onDismiss()
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(6.dp))
                .background(ColorPalette.accent),
            shape = RoundedCornerShape(6.dp),
            colors = ButtonDefaults.buttonColors(containerColor = ColorPalette.accent),
            contentPadding = PaddingValues(12.dp),
        ) {
            // The label uses the same currentPage test as the click, so "Next" never shows on a
            // tap that would dismiss.
            Text(
                text = onboardingButtonText(
                    pagerState = pagerState,
                    pagesCount = pagesCount
                ), color = ColorPalette.primaryText)
        }
    }
}

/** "Next" until the last page, then the dismiss label, as the button's click does. */
@Composable
private fun onboardingButtonText(pagerState: PagerState, pagesCount: Int): String =
    if (pagerState.currentPage < pagesCount - 1) stringProvider().getString2(R.string.next)
    else stringProvider().getString2(R.string.groups_onboarding_dismiss)

@Composable
fun stringProvider(): StringProvider {
    // applicationContext gives the application object behind whatever context the composition
    // holds.
    val applicationContext = LocalContext.current.applicationContext
    // The cast throws ClassCastException if the application is not a BaseApplication.
    return (applicationContext as BaseApplication).stringProvider
}
