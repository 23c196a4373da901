package app.dispatch;

import android.nfc.Tag;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.yubico.yubikit.android.transport.nfc.NfcConfiguration;
import com.yubico.yubikit.android.transport.nfc.NfcDispatcher;
import com.yubico.yubikit.android.transport.nfc.NfcYubiKeyManager;
import com.yubico.yubikit.core.util.Callback;

import java.util.concurrent.ExecutorService;

/**
 * Holds three captured values and forwards them, cast to the expected types,
 * to whichever of the two implemented callbacks is invoked.
 */
public final class BoundCall implements SynchronizationGuard.CriticalSection, NfcDispatcher.OnTagHandler {
    /**
     * Each field's meaning depends on which callback this instance is built for, and nothing
     * checks the types until that callback runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public BoundCall(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        // Only valid when the fields are a DefaultScheduler, TransportContext and EventInternal in
        // that order; anything else throws ClassCastException, while null passes the casts.
        return DefaultScheduler.b((DefaultScheduler) this.first, (TransportContext) this.second, (EventInternal) this.third);
    }

    @Override // com.yubico.yubikit.android.transport.nfc.NfcDispatcher.OnTagHandler
    public final void onTag(Tag tag) {
        // Only valid when the fields are a Callback, NfcConfiguration and ExecutorService; the tag
        // is passed on as received.
        NfcYubiKeyManager.a((Callback) this.first, (NfcConfiguration) this.second, (ExecutorService) this.third, tag);
    }
}
