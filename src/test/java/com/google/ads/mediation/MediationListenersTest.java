/*
 * Robolectric tests of the forwarders RewardedVideoAdForwarder and AdMetadataForwarder. Each
 * forwarder takes an AbstractAdViewAdapter and passes ad callbacks on to the remote pf listener
 * held in the adapter's qf. A dynamic proxy stands in for pf and logs each call as the method name
 * plus its last argument. When failRemote is set, the proxy also throws RemoteException, which
 * shows whether the forwarders swallow it. The metadata test registers the listener after building
 * the forwarder, so forwarders read the adapter's listener when called.
 */
package com.google.ads.mediation;

import android.os.Bundle;
import android.os.RemoteException;

import c.c.b.b.a.q.e;
import c.c.b.b.e.a.kf;
import c.c.b.b.e.a.pf;
import c.c.b.b.e.a.qf;

import com.google.android.gms.internal.ads.zzatc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class MediationListenersTest {
    private final List<String> calls = new ArrayList<>();
    private boolean failRemote;
    private final AbstractAdViewAdapter adapter = new AbstractAdViewAdapter() {
    };

    /** A remote listener that records each call as "method:last argument". */
    private pf remote() {
        return (pf) Proxy.newProxyInstance(pf.class.getClassLoader(), new Class<?>[]{pf.class}, (proxy, method, args) -> {
            // The last argument decides the log entry. A zzatc gives type/amount, a Bundle gives
            // "bundle" plus its size, and anything else gives an empty suffix. For example,
            // d(Bundle) with no keys logs "d:bundle0".
            Object last = args[args.length - 1];
            calls.add(method.getName() + ":" + (last instanceof zzatc
                    ? ((zzatc) last).type + "/" + ((zzatc) last).amount : last instanceof Bundle ? "bundle" + ((Bundle) last).size() : ""));
            // The failure comes after the call is logged, so a failing call still shows in calls.
            if (failRemote) {
                throw new RemoteException();
            }
            return null;
        });
    }

    @Test
    public void rewardsForwardTypeAndAmountEachReadOnItsOwn() {
        AbstractAdViewAdapter.zza(adapter, new qf(remote()));
        RewardedVideoAdForwarder listener = new RewardedVideoAdForwarder(adapter);

        listener.a(new kf(new kf.Item() {
            public String n() {
                return "coins";
            }

            public int H() {
                return 20;
            }
        }));
        listener.a(new kf(new kf.Item() {
            public String n() throws RemoteException {
                throw new RemoteException();
            }

            public int H() {
                return 5;
            }
        }));
        listener.a(new kf(null));
        listener.a(null);
        // Type and amount are read separately. A reward whose n() throws still forwards its amount
        // (null/5), a reward with no item forwards null/0, and a null reward arrives as an empty
        // type with amount 1.
        assertEquals(List.of("a:coins/20", "a:null/5", "a:null/0", "a:/1"), calls);
    }

    @Test
    public void closeForwardsThenDropsListenerAndRemoteFailuresAreSwallowed() {
        AbstractAdViewAdapter.zza(adapter, new qf(remote()));
        RewardedVideoAdForwarder listener = new RewardedVideoAdForwarder(adapter);
        // From here on every remote call throws RemoteException. The asserts show that both calls
        // were still made and that neither exception escaped.
        failRemote = true;
        listener.b(3);
        listener.V();
        // b(3) (failed to load) is forwarded as c, and V (closed) as I. The int error code logs an
        // empty suffix.
        assertEquals(List.of("c:", "I:"), calls);
        // Closing clears the adapter's rewarded listener, so a later callback such as Y (opened)
        // meets a null listener and throws NullPointerException.
        assertNull(AbstractAdViewAdapter.zza(adapter));
        assertThrows(NullPointerException.class, listener::Y);
    }

    @Test
    public void metadataForwardsEmptyBundleWithoutLoadedAdAndNeedsBothParts() {
        AdMetadataForwarder listener = new AdMetadataForwarder(adapter);
        AbstractAdViewAdapter.zza(adapter, new qf(remote()));
        // While the adapter has no interstitial, the metadata callback forwards nothing.
        listener.a();
        assertEquals(List.of(), calls);

        // Once there is an interstitial, its manager has no loaded ad (e stays null), so the
        // callback forwards an empty Bundle, logged as d:bundle0.
        adapter.interstitial = new e(RuntimeEnvironment.getApplication());
        listener.a();
        assertEquals(List.of("d:bundle0"), calls);
    }
}
