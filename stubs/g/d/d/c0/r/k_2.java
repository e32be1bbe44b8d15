// Stand-in for Firebase Remote Config: the config container (ConfigContainer) under its obfuscated name;
// b holds the parameter values as JSON.
package g.d.d.c0.r;

import org.json.JSONObject;

public class k_2 {
    public final JSONObject b;

    public k_2(JSONObject configs) {
        this.b = configs;
    }
}
