/*
 * Base for the Android EMV modules. Subclasses supply the kernel queries for settings and tags, a
 * log processor and the PIN config. The base provides getConfig and holds a Context that is set
 * after construction.
 */
package com.newland.me.emv;

import android.content.Context;

import com.newland.mtype.module.common.emv.EmvData;
import com.newland.mtype.module.common.emv.EmvProcessor;
import com.newland.mtype.module.common.emv.EmvSettings;
import com.newland.mtype.module.common.emv.EmvTransactionListener;
import com.newland.mtype.module.common.emv.PinConfig;
import com.newland.mtypex.AbstractDeviceModule;
import com.newland.mtypex.ModuleManager;

import java.util.Collections;
import java.util.Set;

/**
 * Base of the EMV modules: what they fetch from the kernel, and the context they run in.
 */
public abstract class AbstractEmvModule extends AbstractDeviceModule {
    /**
     * Null until attachContext is called; getContext returns it as is, so any subclass that needs
     * it depends on that call having been made.
     */
    private Context context;

    protected AbstractEmvModule(ModuleManager moduleManager) {
        super(moduleManager);
    }

    protected abstract EmvSettings fetchSettings(Set<Integer> tags);

    protected abstract EmvData fetchTags(Set<Integer> tags, EmvData emvData);

    protected abstract EmvProcessor createLogProcessor(EmvTransactionListener listener);

    /**
     * Package-private, so only classes in this package can call or implement it.
     */
    abstract PinConfig getPinConfig();

    /** The kernel's terminal settings. */
    public EmvSettings getConfig() {
        // Passes an empty tag set, so the result is whatever fetchSettings returns when no extra
        // tags are asked for.
        return fetchSettings(Collections.<Integer>emptySet());
    }

    public void attachContext(Context context) {
        this.context = context;
    }

    protected Context getContext() {
        return context;
    }
}
