package dalritor.applink.onboarding.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/**
 * The button of the onboarding steps (submit, next, quick start).
 */
class OnboardingMaterialButton(context: Context, attrs: AttributeSet) : MaterialButton(context, attrs)
