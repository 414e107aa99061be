package app.welcome;

import app.api.provider.ServerEndpointService;

import android.content.Intent;
import android.database.SQLException;
import android.os.Bundle;

import flow.ErrorTypeSwitchMap;
import flow.EventFlow;

import app.messaging2.MessagingEventSource;

import app.settings.ui.StringTemplates;

import database.ConnectionPool;

import refresh.RefreshTarget;

import sqlerrors.SqliteErrors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import dalritor.applink.createaccount.CreateAccountExplanationActivity;
import dalritor.applink.welcome.WelcomeActivity;

/**
 * One Function0 for four actions chosen by mode. The type of target depends on mode and is cast to
 * match.
 */
public final class WelcomeAction implements Function0 {
    public final Object target;
    public final boolean flag;
    public final int mode;

    /**
     * The pool constructor always selects mode 3, the timeout report.
     */
    public WelcomeAction(ConnectionPool connectionPool, boolean flag) {
        this.mode = 3;
        this.target = connectionPool;
        this.flag = flag;
    }

    public WelcomeAction(boolean flag, Object target, int mode) {
        this.mode = mode;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                WelcomePresenter presenter = (WelcomePresenter) this.target;
                // With the flag on, the account-creation page opens in an external browser. With
                // it off, the app stays in-app and starts the explanation screen.
                if (this.flag) {
                    presenter.transitionState.log("WelcomeActivityController: Feature flag ON, redirecting to account creation webpage");
                    ServerEndpointService serverEndpointService = presenter.serverEndpointService;
                    // Replaces the {env_url} placeholder in the looked-up string with the value
                    // from getWebappUrl().
                    String s = StringTemplates.replacePlaceholder(serverEndpointService.stringProvider.getString2(2131951660), "{env_url}", serverEndpointService.getWebappUrl());
                    presenter.externalBrowserNavigationDelegate.openUrl(s);
                } else {
                    WelcomeActivity welcomeActivity = presenter.activity;
                    Intent intent = new Intent(welcomeActivity, CreateAccountExplanationActivity.class);
                    // Forwards the launch extras so the next screen receives them. Nothing is
                    // copied when there are none.
                    Bundle extras = welcomeActivity.getIntent().getExtras();
                    if (extras != null) {
                        intent.putExtras(extras);
                    }
                    welcomeActivity.startActivity(intent);
                }
                return Unit.INSTANCE;
            case 1:
                // Emits only when the flag is set and an event flow exists.
                if (this.flag) {
                    MessagingEventSource messagingEventSource = (MessagingEventSource) this.target;
                    ErrorTypeSwitchMap errorTypeSwitchMap = messagingEventSource.getEventFlow();
                    if (errorTypeSwitchMap != null) {
                        Unit unit = Unit.INSTANCE;
                        ((EventFlow) errorTypeSwitchMap).emit(unit);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                // The refresh runs only when the flag is set.
                if (this.flag) {
                    RefreshTarget.refresh((RefreshTarget) this.target);
                }
                return Unit.INSTANCE;
            default:
                ConnectionPool connectionPool = (ConnectionPool) this.target;
                // Throws a NullPointerException here if the pool is null, before any text is
                // built.
                connectionPool.getClass();
                boolean forReader = this.flag;
                // A true flag reports a reader timeout and a false flag a writer timeout.
                String str = forReader ? "reader" : "writer";
                StringBuilder sb = new StringBuilder();
                sb.append("Timed out attempting to acquire a " + str + " connection.");
                sb.append('\n');
                sb.append('\n');
                sb.append("Writer pool:");
                sb.append('\n');
                // Both pools are dumped, whichever kind timed out.
                connectionPool.writerPool.appendDebugInfo(sb);
                sb.append("Reader pool:");
                sb.append('\n');
                connectionPool.readerPool.appendDebugInfo(sb);
                String sb2 = sb.toString();
                try {
                    SqliteErrors.raise(5, sb2);
                    throw null;
                } catch (SQLException e) {
                    e.printStackTrace();
                    return Unit.INSTANCE;
                }
        }
    }
}
