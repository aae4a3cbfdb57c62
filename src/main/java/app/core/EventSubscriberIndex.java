/*
 * Supplies EventBus with precomputed subscriber data so it can find subscriber methods without
 * scanning classes. Four classes are registered, each with one onMessageEvent method taking
 * ActionEvent and delivered on the main thread. The map is filled once in the static block and
 * only read afterwards.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

import org.greenrobot.eventbus.ThreadMode;

public class EventSubscriberIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> subscriberMap = new HashMap<>();

    static {

        // The true argument tells EventBus to check superclasses of the registered class for
        // subscriber methods as well.
        register(new SimpleSubscriberInfo(com.ralrefen.openlauncher.activity.WidgetChoose.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", ActionEvent.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(com.ralrefen.openlauncher.activity.Home.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", ActionEvent.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(com.ralrefen.openlauncher.service.OverlayService.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", ActionEvent.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(base.BaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", ActionEvent.class, ThreadMode.MAIN),
        }));

    }

    private static void register(SubscriberInfo info) {
        subscriberMap.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // A class not registered here yields null, telling EventBus this index has no entry for
        // it.
        SubscriberInfo info = subscriberMap.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
