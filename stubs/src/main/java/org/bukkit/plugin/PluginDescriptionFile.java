// Stand-in for the Bukkit API of the Minecraft server (host): the plugin.yml a plug-in ships.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
    private final Map<String, Object> data;

    @SuppressWarnings("unchecked")
    public PluginDescriptionFile(InputStream stream) {
        Object loaded = new Yaml().load(stream);
        // Anything but a YAML map gives empty data here; Bukkit throws InvalidDescriptionException
        // for that and for a missing name, version or main.
        this.data = loaded instanceof Map ? (Map<String, Object>) loaded : new LinkedHashMap<String, Object>();
    }

    public PluginDescriptionFile(String name, String version, String main) {
        this.data = new LinkedHashMap<String, Object>();
        data.put("name", name);
        data.put("version", version);
        data.put("main", main);
    }

    private String str(String key) {
        Object v = data.get(key);
        return v == null ? null : String.valueOf(v);
    }

    public String getName() { return str("name"); }
    public String getVersion() { return str("version"); }
    public String getMain() { return str("main"); }
    public String getWebsite() { return str("website"); }
    public String getFullName() { return getName() + " v" + getVersion(); }

    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getCommands() {
        Object v = data.get("commands");
        return v instanceof Map ? (Map<String, Map<String, Object>>) v : Collections.<String, Map<String, Object>>emptyMap();
    }

    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getPermissions() {
        Object v = data.get("permissions");
        return v instanceof Map ? (Map<String, Map<String, Object>>) v : Collections.<String, Map<String, Object>>emptyMap();
    }
}
