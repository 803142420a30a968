package com.pelmevex.app173583.util;

import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.util.EventBusHelper;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

/**
 * The login screens' second bus, beside MyApplication.getBus() where they also subscribe (a second
 * subscription on that bus would be refused); it tells the app's bus of a finished login.
 */
public class BusRegistry {
    private static final BusRegistry INSTANCE = new BusRegistry();
    private final EventBus bus = new EventBus();

    public static BusRegistry getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        try {
            bus.register(subscriber);
        } catch (EventBusException e) {
            // a screen without onEvent methods hears nothing here
        }
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public void notifyLoginSuccess() {
        EventBusHelper.instance.post(new LoginEvent());
    }
}
