/*
 * Exposes terms and privacy-policy link contents and a continue button text as three composable
 * lambdas cast from existing objects, so none gets a new wrapper. If any source is not a
 * ComposableLambda, initialization throws.
 */
package com.talrivia.alarm;

public abstract class ThemeLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda termsLink;
    public static final androidx.compose.runtime.internal.ComposableLambda privacyPolicyLink;
    public static final androidx.compose.runtime.internal.ComposableLambda continueButtonText;

    static {
        termsLink = (androidx.compose.runtime.internal.ComposableLambda) (Object) TermsComposables.instance;
        privacyPolicyLink = (androidx.compose.runtime.internal.ComposableLambda) (Object) PrivacyPolicyLink.INSTANCE.getInstance();
        continueButtonText = (androidx.compose.runtime.internal.ComposableLambda) (Object) CommonComposables.continueText;
    }
}
