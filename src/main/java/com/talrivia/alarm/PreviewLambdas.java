package com.talrivia.alarm;

/**
 * Holder for the preview-related composable lambdas; it is abstract and has no instance state, so
 * all access goes through the static fields.
 */
public abstract class PreviewLambdas {
    /**
     * Declared in name order while the static block assigns in numeric order; both orders are
     * harmless because each initializer stands alone.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda previewLambda1;
    public static final androidx.compose.runtime.internal.ComposableLambda previewLambda10;
    public static final androidx.compose.runtime.internal.ComposableLambda previewLambda11;
    public static final androidx.compose.runtime.internal.ComposableLambda previewLambda12;
    public static final androidx.compose.runtime.internal.ComposableLambda previewLambda13;
    public static final androidx.compose.runtime.internal.ComposableLambda previewLambda14;
    public static final androidx.compose.runtime.internal.ComposableLambda previewLambda15;
    public static final androidx.compose.runtime.internal.ComposableLambda previewLambda2;
    public static final androidx.compose.runtime.internal.ComposableLambda previewLambda3;
    public static final androidx.compose.runtime.internal.ComposableLambda previewLambda4;
    public static final androidx.compose.runtime.internal.ComposableLambda previewLambda5;
    public static final androidx.compose.runtime.internal.ComposableLambda previewLambda6;
    public static final androidx.compose.runtime.internal.ComposableLambda previewLambda7;
    public static final androidx.compose.runtime.internal.ComposableLambda previewLambda8;
    public static final androidx.compose.runtime.internal.ComposableLambda previewLambda9;

    static {
        // Each call wraps an existing block with a fixed group key. Keep keys unchanged unless the
        // content inside may lose its remembered state.
        previewLambda1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(681542667, false, SharedComposables.lambda28);
        previewLambda2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1033810700, false, SystemInfoBackIcon.Companion.getInstance());
        previewLambda3 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(486421219, false, MoreVertIconLambda2.INSTANCE.getInstance());
        // ShareComposables lambdas 2 to 5 are spread over fields 4, 6, 8 and 9, interleaved with
        // other blocks; the field number follows position, not the source lambda's number.
        previewLambda4 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1966606409, false, ShareComposables.lambda2);
        previewLambda5 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2020929908, false, DeleteComposables2.instance);
        previewLambda6 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-604830656, false, ShareComposables.lambda3);
        previewLambda7 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1516403261, false, ShareComposables2.instance);
        previewLambda8 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1147131558, false, ShareComposables.lambda4);
        previewLambda9 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-410596977, false, ShareComposables.lambda5);
        previewLambda10 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-160495698, false, SharedComposables.lambda29);
        previewLambda11 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1739907159, false, CommonComposables.infoTabText);
        previewLambda12 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1771544281, false, CommonComposables.cancelText);
        previewLambda13 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(106113117, false, DeleteComposables3.instance);
        previewLambda14 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2025551970, false, SharedComposables.lambda30);
        previewLambda15 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(137750239, false, SharedComposables.lambda31);
    }
}
