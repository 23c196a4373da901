package com.talrivia.alarm;

/**
 * Three shared composable lambdas; the keys are group identities and should stay unchanged when
 * the content is edited.
 */
public abstract class ThemeLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda themeLambda1;
    public static final androidx.compose.runtime.internal.ComposableLambda themeLambda2;
    public static final androidx.compose.runtime.internal.ComposableLambda themeLambda3;

    static {
        themeLambda1 = (androidx.compose.runtime.internal.ComposableLambda) (Object) TermsComposables.instance;
        themeLambda2 = (androidx.compose.runtime.internal.ComposableLambda) (Object) PrivacyPolicyLink.INSTANCE.getInstance();
        themeLambda3 = (androidx.compose.runtime.internal.ComposableLambda) (Object) CommonComposables.continueText;
    }
}
