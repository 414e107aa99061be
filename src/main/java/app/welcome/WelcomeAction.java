/*
 * Runs a welcome-screen action as a Kotlin no-argument function. In mode 0, a true flag sends the
 * user to the account-creation web page in an external browser, and a false flag starts the in-app
 * explanation activity. Every other mode returns Unit without acting.
 */
package app.welcome;

import app.api.provider.ServerEndpointService;

import android.content.Intent;
import android.os.Bundle;

import app.settings.ui.StringTemplates;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import dalritor.applink.createaccount.CreateAccountExplanationActivity;
import dalritor.applink.welcome.WelcomeActivity;

/**
 * The welcome screen's account-creation action (mode 0); the target is the WelcomePresenter.
 */
public final class WelcomeAction implements Function0 {
    public final Object target;
    public final boolean flag;
    public final int mode;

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
                if (this.flag) {
                    presenter.logger.log("WelcomeActivityController: Feature flag ON, redirecting to account creation webpage");
                    ServerEndpointService serverEndpointService = presenter.serverEndpointService;
                    // The template string is fetched through serverEndpointService's
                    // stringProvider, and its {env_url} placeholder is replaced with that
                    // service's webapp URL to form the final address.
                    String url = StringTemplates.replacePlaceholder(serverEndpointService.stringProvider.getString2(2131951660), "{env_url}", serverEndpointService.getWebappUrl());
                    presenter.externalBrowserNavigationDelegate.onNavigate(url);
                } else {
                    WelcomeActivity welcomeActivity = presenter.activity;
                    Intent intent = new Intent(welcomeActivity, CreateAccountExplanationActivity.class);
                    // Forwards the welcome activity's launch extras to the next screen; getExtras
                    // gives null when there are none, and the copy is then skipped.
                    Bundle extras = welcomeActivity.getIntent().getExtras();
                    if (extras != null) {
                        intent.putExtras(extras);
                    }
                    welcomeActivity.startActivity(intent);
                }
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
