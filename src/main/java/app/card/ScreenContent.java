/*
 * Composes pull-to-refresh list content and a modal sheet host, both sharing one sheet-state
 * handler and one coroutine scope. invoke remembers, in a fixed order, a FunctionHandler keyed on
 * the weather repository, the sheet state built from it, a coroutine scope and a refresh state
 * derived from the contact state. It then hands these to ListItemContent and ContentLambda. The
 * Compose slot table matches remembered values by call position, so these calls must run in the
 * same order on every composition.
 */
package app.card;

import app.actions.ContentLambda;
import app.callbacks.FunctionHandler;
import contact.ContactState;
import coroutines.CoroutineScope;
import app.dialog.actions.ZalsaTixNavigator;
import refresh.ComposeState;
import app.settings.ui.ModalSheetHostKt;
import app.settings.ui.PullRefreshKt;
import app.compose.wrappers.ComposableLambda;
import app.compose.wrappers.ComposableLambdas;
import app.weather3.WeatherRepository;

import sheet.ModalSheetHost;
import sheet.GroupActionHandler;
import sheet.SheetState;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposeEffects;
import runtime.ComposerImpl;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.EmptyMarker;

public final class ScreenContent implements Function2 {

    /**
     * A new reference here, as reported by composer.changed, rebuilds the FunctionHandler passed
     * to the sheet state.
     */
    public final WeatherRepository weatherRepository;

    public final ContactState contactState;

    public final Function0 onRefresh;

    public final boolean primaryFlag;

    public final Function0 onAction;

    public final boolean secondaryFlag;

    public final ZalsaTixNavigator navigator;

    public final String primaryText;

    public final String secondaryText;

    public final List primaryItems;

    public final List secondaryItems;

    public ScreenContent(WeatherRepository weatherRepository, ContactState contactState, Function0 function0, boolean z, Function0 function02, boolean z2, ZalsaTixNavigator zalsaTixNavigator, String str, String str2, List list, List list2) {
        this.weatherRepository = weatherRepository;
        this.contactState = contactState;
        this.onRefresh = function0;
        this.primaryFlag = z;
        this.onAction = function02;
        this.secondaryFlag = z2;
        this.navigator = zalsaTixNavigator;
        this.primaryText = str;
        this.secondaryText = str2;
        this.primaryItems = list;
        this.secondaryItems = list2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        GroupActionHandler groupActionHandler;
        Composer composer = (Composer) obj;
        // Skips only when the low two bits of the second argument equal 2, as with 2 or 6 but not
        // 3 or 7, and the composer reports it is skipping. A Composer that is not a ComposerImpl
        // throws on the cast.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        SheetState sheetState = SheetState.Hidden;
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        // The group wraps the keyed remember so the handler slot sits in its own group; the
        // matching end call follows on the only path through.
        composerImpl2.startReplaceableGroup(5004770);
        boolean zChanged = composerImpl2.changed(this.weatherRepository);
        WeatherRepository weatherRepository = this.weatherRepository;
        Object objRememberedValue = composerImpl2.rememberedValue();
        EmptyMarker emptyMarker = ComposerEmpty.EMPTY;
        // Rebuilt on first composition, when the slot still holds the empty marker, or when the
        // repository reference changed; otherwise the stored handler is reused.
        if (zChanged || objRememberedValue == emptyMarker) {
            objRememberedValue = new FunctionHandler(weatherRepository, 1);
            composerImpl2.updateRememberedValue(objRememberedValue);
        }
        Function1 function1 = (Function1) objRememberedValue;
        composerImpl2.endReplaceableGroup(false);
        // The sheet starts as SheetState.Hidden, and the returned handler is shared by the list
        // content and the sheet host below.
        GroupActionHandler groupActionHandlerRememberSheetState = ModalSheetHost.rememberSheetState(sheetState, function1, false, composerImpl2, 6, 10);
        Object objRememberedValue2 = composerImpl2.rememberedValue();
        // Unlike the handler, the scope has no key: it is created once on first composition and
        // then reused from its slot.
        if (objRememberedValue2 == emptyMarker) {
            objRememberedValue2 = ComposeEffects.createCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl2);
            composerImpl2.updateRememberedValue(objRememberedValue2);
        }
        CoroutineScope coroutineScope = (CoroutineScope) objRememberedValue2;
        ComposeState composeState = PullRefreshKt.rememberRefreshState(this.contactState.state, composerImpl2);
        Function0 function02 = this.onRefresh;
        // ListItemContent receives the same scope and sheet handler that ModalSheetHost gets
        // below, along with this instance's flags, texts, action callback and navigator.
        ComposableLambda composableLambdaComposableLambda = ComposableLambdas.composableLambda(-728190894, new ListItemContent(this.contactState, this.primaryFlag, this.onAction, this.secondaryFlag, coroutineScope, groupActionHandlerRememberSheetState, this.navigator, this.primaryText, this.secondaryText), composerImpl2);
        groupActionHandler = groupActionHandlerRememberSheetState;
        PullRefreshKt.PullRefreshBox(composeState, function02, null, false, 0.0f, null, null, null, false, composableLambdaComposableLambda, composerImpl2, 805306368);
        // The host gets the same handler and scope, plus content built from the navigator,
        // repository and both item lists.
        ModalSheetHostKt.ModalSheetHost(groupActionHandler, coroutineScope, ComposableLambdas.composableLambda(-1313231813, new ContentLambda(this.navigator, groupActionHandler, this.weatherRepository, this.primaryItems, this.secondaryItems, coroutineScope, 1), composerImpl2), composerImpl2, 3142);
        return Unit.INSTANCE;
    }
}
