// Stand-in for the Bukkit API of the Minecraft server (host): plug-ins, their event handlers and permissions.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.event.server.PluginEnableEvent;

public class PluginManager {
    private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();
    private final List<Handler> handlers = new ArrayList<Handler>();
    /** Permissions from plugin.yml: node -> default ("true", "false", "op", "not op") and children. */
    private final Map<String, String> permissionDefaults = new LinkedHashMap<String, String>();
    private final Map<String, Map<String, Boolean>> permissionChildren = new LinkedHashMap<String, Map<String, Boolean>>();

    private static final class Handler {
        final Listener listener;
        final Plugin plugin;
        final Method method;
        final EventHandler info;

        Handler(Listener listener, Plugin plugin, Method method, EventHandler info) {
            this.listener = listener;
            this.plugin = plugin;
            this.method = method;
            this.info = info;
        }
    }

    public void addPlugin(Plugin plugin) {
        plugins.put(plugin.getName(), plugin);
        for (Map.Entry<String, Map<String, Object>> e : plugin.getDescription().getPermissions().entrySet()) {
            Map<String, Object> p = e.getValue() == null ? Collections.<String, Object>emptyMap() : e.getValue();
            permissionDefaults.put(e.getKey(), String.valueOf(p.containsKey("default") ? p.get("default") : "op"));
            Map<String, Boolean> children = new LinkedHashMap<String, Boolean>();
            if (p.get("children") instanceof Map) {
                for (Map.Entry<?, ?> c : ((Map<?, ?>) p.get("children")).entrySet()) children.put(String.valueOf(c.getKey()), Boolean.TRUE.equals(c.getValue()));
            }
            permissionChildren.put(e.getKey(), children);
        }
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public Plugin[] getPlugins() {
        return plugins.values().toArray(new Plugin[0]);
    }

    public boolean isPluginEnabled(String name) {
        Plugin plugin = plugins.get(name);
        return plugin != null && plugin.isEnabled();
    }

    public void enablePlugin(Plugin plugin) {
        if (plugin.isEnabled()) return;
        ((org.bukkit.plugin.java.JavaPlugin) plugin).setEnabled(true);
        callEvent(new PluginEnableEvent(plugin));
    }

    public void disablePlugin(Plugin plugin) {
        if (!plugin.isEnabled()) return;
        ((org.bukkit.plugin.java.JavaPlugin) plugin).setEnabled(false);
        callEvent(new PluginDisableEvent(plugin));
        for (Handler h : new ArrayList<Handler>(handlers)) {
            if (h.plugin == plugin) handlers.remove(h);
        }
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        // No enabled check here; Bukkit throws IllegalPluginAccessException when a disabled plugin
        // registers a listener.
        for (Method m : listener.getClass().getMethods()) {
            EventHandler info = m.getAnnotation(EventHandler.class);
            if (info != null && m.getParameterTypes().length == 1 && Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                m.setAccessible(true);
                handlers.add(new Handler(listener, plugin, m, info));
            }
        }
        for (Method m : listener.getClass().getDeclaredMethods()) {
            EventHandler info = m.getAnnotation(EventHandler.class);
            if (info != null && !java.lang.reflect.Modifier.isPublic(m.getModifiers()) && m.getParameterTypes().length == 1) {
                m.setAccessible(true);
                handlers.add(new Handler(listener, plugin, m, info));
            }
        }
    }

    public void unregisterEvents(Listener listener) {
        for (Handler h : new ArrayList<Handler>(handlers)) {
            if (h.listener == listener) handlers.remove(h);
        }
    }

    /** Calls every handler whose parameter takes this event, by priority; a cancelled event skips ignoreCancelled handlers. */
    public void callEvent(Event event) {
        // No thread check here; Bukkit throws IllegalStateException when an asynchronous event is
        // fired from the primary server thread.
        List<Handler> matching = new ArrayList<Handler>();
        for (Handler h : handlers) {
            if (h.method.getParameterTypes()[0].isInstance(event)) matching.add(h);
        }
        Collections.sort(matching, new Comparator<Handler>() {
            public int compare(Handler a, Handler b) {
                return a.info.priority().compareTo(b.info.priority());
            }
        });
        for (Handler h : matching) {
            // Handlers unregistered, or whose plugin was disabled, during this dispatch are
            // skipped; Bukkit walks a snapshot taken before the first call, so they still get this
            // event.
            if (!handlers.contains(h) || !h.plugin.isEnabled()) continue;
            if (h.info.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled()) continue;
            try {
                h.method.invoke(h.listener, event);
            } catch (InvocationTargetException e) {
                System.err.println("Could not pass event " + event.getEventName() + " to " + h.plugin.getName());
                e.getCause().printStackTrace();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The default a node has for a player without a grant: plugin.yml's 'default', or 'op' for unknown nodes. */
    public String getPermissionDefault(String node) {
        String def = permissionDefaults.get(node);
        return def == null ? "op" : def;
    }

    public Map<String, Boolean> getPermissionChildren(String node) {
        Map<String, Boolean> children = permissionChildren.get(node);
        return children == null ? Collections.<String, Boolean>emptyMap() : children;
    }
}
