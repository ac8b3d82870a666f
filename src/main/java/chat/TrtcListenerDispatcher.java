/*
 * Fans each TRTC event out to every registered TrtcEventListener. Listeners sit behind weak
 * references in a copy-on-write list: addListener appends, removeListener drops matching and
 * cleared entries, and each event method walks the list in registration order, calling every
 * listener still alive, synchronously on the caller's thread, with the same arguments. Nothing
 * here keeps a listener reachable, so its owner must hold its own strong reference for as long as
 * it wants events.
 */
package chat;

import com.tencent.trtc.TRTCCloudDef;

import trtc.TrtcEventListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TrtcListenerDispatcher implements TrtcEventListener {
    /**
     * A listener can be garbage-collected without unregistering, and its dead entry stays until a
     * later removeListener prunes it. Iteration reads a snapshot, so adding or removing during a
     * dispatch throws nothing and only affects later events.
     */
    private CopyOnWriteArrayList<WeakReference<TrtcEventListener>> listeners;
    public TrtcListenerDispatcher() {
        listeners = new CopyOnWriteArrayList<>();
    }

    @Override
    public void onError(final int errorCode, final String errorMsg) {
        // If a listener throws, the exception leaves this method and the listeners after it miss
        // this event.
        for (final WeakReference<TrtcEventListener> listener : listeners) {
            // get() is read once into a local; that strong reference keeps the listener alive from
            // the null check through the call, so it cannot be cleared between them.
            final TrtcEventListener listner = listener.get();
            if (null != listner) {
                listner.onError(errorCode,errorMsg);
            }
        }
    }

    @Override
    public void onRemoteVideo(final String userId, final List<String> fileList, final boolean isVideoAvailable, final int size) {
        for (final WeakReference<TrtcEventListener> listener : listeners) {
            final TrtcEventListener listner = listener.get();
            if (null != listner) {
                listner.onRemoteVideo(userId, fileList, isVideoAvailable, size);
            }
        }
    }

    @Override
    public void onCalling() {
        for (final WeakReference<TrtcEventListener> listener : listeners) {
            final TrtcEventListener listner = listener.get();
            if (null != listner) {
                listner.onCalling();
            }
        }
    }

    @Override
    public void onCallTimeout() {
        for (final WeakReference<TrtcEventListener> listener : listeners) {
            final TrtcEventListener listner = listener.get();
            if (null != listner) {
                listner.onCallTimeout();
            }
        }
    }

    @Override
    public void onUserMicChanged(final String userId, final boolean isMic) {
        for (final WeakReference<TrtcEventListener> listener : listeners) {
            final TrtcEventListener listner = listener.get();
            if (null != listner) {
                listner.onUserMicChanged(userId, isMic);
            }
        }
    }

    @Override
    public void onUserCameraChanged(String userId, boolean isCam) {
        for (final WeakReference<TrtcEventListener> listener : listeners) {
            final TrtcEventListener listner = listener.get();
            if (null != listner) {
                listner.onUserCameraChanged(userId, isCam);
            }
        }
    }

    @Override
    public void onCallAccepted(String dataWhitebord) {
        for (final WeakReference<TrtcEventListener> listener : listeners) {
            final TrtcEventListener listner = listener.get();
            if (null != listner) {
                listner.onCallAccepted(dataWhitebord);
            }
        }
    }

    @Override
    public void onCallRejected(String dataWhitebord) {
        for (final WeakReference<TrtcEventListener> listener : listeners) {
            final TrtcEventListener listner = listener.get();
            if (null != listner) {
                listner.onCallRejected(dataWhitebord);
            }
        }
    }

    @Override
    public void onUserStateChanged(String userId) {
        for (final WeakReference<TrtcEventListener> listener : listeners) {
            final TrtcEventListener listner = listener.get();
            if (null != listner) {
                listner.onUserStateChanged(userId);
            }
        }
    }

    @Override
    public void onLineBusy(String dataWhitebord) {
        for (final WeakReference<TrtcEventListener> listener : listeners) {
            final TrtcEventListener listner = listener.get();
            if (null != listner) {
                listner.onLineBusy(dataWhitebord);
            }
        }
    }

    @Override
    public void onJoinAccepted(String dataWhitebord) {
        for (final WeakReference<TrtcEventListener> listener : listeners) {
            final TrtcEventListener listner = listener.get();
            if (null != listner) {
                listner.onJoinAccepted(dataWhitebord);
            }
        }
    }

    @Override
    public void onCallEnd() {
        for (final WeakReference<TrtcEventListener> listener : listeners) {
            final TrtcEventListener listner = listener.get();
            if (null != listner) {
                listner.onCallEnd();
            }
        }
    }

    /**
     * As with fileList, one shared list reaches every listener.
     */
    @Override
    public void onUserListChanged(List<String> dataWhitebord) {
        for (final WeakReference<TrtcEventListener> listener : listeners) {
            final TrtcEventListener listner = listener.get();
            if (null != listner) {
                listner.onUserListChanged(dataWhitebord);
            }
        }
    }

    /**
     * One shared map instance reaches every listener.
     */
    @Override
    public void onUserVolume(Map<String, Integer> rmap) {
        for (final WeakReference<TrtcEventListener> listener : listeners) {
            final TrtcEventListener listner = listener.get();
            if (null != listner) {
                listner.onUserVolume(rmap);
            }
        }
    }

    @Override
    public void onStatusChanged(int dataWhitebord) {
        for (final WeakReference<TrtcEventListener> listener : listeners) {
            final TrtcEventListener listner = listener.get();
            if (null != listner) {
                listner.onStatusChanged(dataWhitebord);
            }
        }
    }

    /**
     * Both quality arguments are shared across all listeners, not copied.
     */
    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
        for (final WeakReference<TrtcEventListener> listener : listeners) {
            final TrtcEventListener listner = listener.get();
            if (null != listner) {
                listner.onNetworkQuality(localQuality, remoteQuality);
            }
        }
    }

    /**
     * No duplicate check: registering the same listener twice gives two entries and two calls per
     * event. A null listener is accepted, skipped during dispatch, and pruned at the next
     * removeListener.
     */
    public void addListener(TrtcEventListener addListener) {
        WeakReference<TrtcEventListener> weakReference = new WeakReference<>(addListener);
        listeners.add(weakReference);
    }
    /**
     * Example: with entries [A, cleared, A], removeListener(A) leaves the list empty.
     */
    public void removeListener(TrtcEventListener removeListener) {
        // Loops over a plain copy while removing from the live list; WeakReference has no equals
        // override, so each remove deletes exactly this entry.
        final List<WeakReference<TrtcEventListener>> listenersForFor = new ArrayList<>(listeners);
        for (final WeakReference<TrtcEventListener> listener : listenersForFor) {
            // Cleared entries are pruned on any call, even for a listener never added; this is the
            // only place the list shrinks.
            if (listener.get() == null) {
                listeners.remove(listener);
            }

            // Compares by reference, not equals(), and removes every entry holding this listener.
            if (listener.get() == removeListener) {
                listeners.remove(listener);
            }

        }
    }
}
