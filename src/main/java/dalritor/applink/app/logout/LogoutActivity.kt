/*
 * Logout screen that inflates its view binding and shows its root; Dagger fills injected fields
 * first, before the base class's onCreate runs.
 */
package dalritor.applink.app.logout

import android.os.Bundle
import app.base.BaseActivity
import dagger.android.AndroidInjection
import dalritor.applink.databinding.LogoutActivityBinding

class LogoutActivity : BaseActivity() {

    lateinit var bindings: LogoutActivityBinding



    override fun onCreate(saveInstance: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(saveInstance)
        bindings = LogoutActivityBinding.inflate(layoutInflater)
        setContentView(bindings.root)
    }
}
