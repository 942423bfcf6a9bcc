/*
 * Exposes the public static methods of a given class to page JavaScript as an object on window
 * under the given name. The constructor indexes those methods by a key built from the method name
 * and its parameter kinds, and generates a script with one JS function per method. Each JS call
 * sends the method name, the argument types from typeof and the arguments as JSON through
 * prompt(). call() rebuilds the same key, converts the arguments, invokes the method reflectively
 * and returns a JSON reply of code and result. The script throws when the code is not 200. JS
 * function arguments are kept in a queue and reach Java as a JsCallback holding the queue index.
 */
package com.lorvivan.ehui.ui.safeWebview;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebView;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsBridge {
    private static final String TAG = "JsCallJava";
    /**
     * Code 200 means success and 500 means failure; the result is inserted as ready-made JSON
     * text.
     */
    private static final String RESPONSE_FORMAT = "{\"code\": %d, \"result\": %s}";

    private String injectedName;
    private String injectJs;
    private Gson gson;
    /**
     * Keys look like "show_S_N_F". Two methods with the same name and the same sequence of kinds
     * map to one key, and the later one in getDeclaredMethods order replaces the earlier.
     */
    private HashMap<String, Method> methodMap;

    public JsBridge(String name, Class object) {
        try {
            // The exception is caught below, so an empty name leaves injectJs null.
            if (TextUtils.isEmpty(name)) {
                throw new Exception("injected name can not be null");
            }
            injectedName = name;
            methodMap = new HashMap<>();
            Method[] methods = object.getDeclaredMethods();
            // The generated script runs as a function of window. Object a holds a queue of JS
            // callbacks and a callback(index, keep, ...args) helper, which calls the queued
            // function and deletes it unless keep is truthy.
            StringBuilder sb = new StringBuilder(
                    "javascript:(function(b){console.log(\"");
            sb.append(injectedName).append(
                    " initialization begin\");var a={queue:[],"
                            + "callback:function(){"
                            + "var d=Array.prototype.slice.call(arguments,0);"
                            + "var c=d.shift();" + "var e=d.shift();"
                            + "this.queue[c].apply(this,d);"
                            + "if(!e){delete this.queue[c]" + "}" + "}" + "};");
            for (Method method : methods) {
                // The modifiers must equal PUBLIC|STATIC exactly, so methods that are also final,
                // synchronized or similar are not exposed.
                if (method.getModifiers() == (Modifier.PUBLIC | Modifier.STATIC)) {
                    String key = buildMethodKey(method);
                    if (key != null) {
                        methodMap.put(key, method);
                        // Emits a chained "a.name=" for each accepted method. All of them end up
                        // assigned the single generic function appended next; overloads just
                        // repeat the same name.
                        sb.append(String.format("a.%s=", method.getName()));
                    }
                }
            }
            // The generic function takes the method name as its first argument and records each
            // argument's typeof. It replaces function arguments with their queue index, calls
            // prompt() with the JSON, and returns g.result or throws. The forEach afterwards
            // rebinds each method so that its own name is prepended as that first argument.
            sb.append("function(){")
                    .append("var f=Array.prototype.slice.call(arguments,0);")
                    .append("if(f.length<1){")
                    .append("throw\"")
                    .append(injectedName)
                    .append(" call error, message:miss method name\"")
                    .append("}")
                    .append("var e=[];")
                    .append("for(var h=1;h<f.length;h++){var c=f[h];var j=typeof c;e[e.length]=j;if(j==\"function\"){var d=a.queue.length;a.queue[d]=c;f[h]=d")
                    .append("}}")
                    .append("var g=JSON.parse(prompt(JSON.stringify({method:f.shift(),types:e,args:f})));")
                    .append("if(g.code!=200){")
                    .append("throw\"")
                    .append(injectedName)
                    .append(" call error, code:\"")
                    .append("+g.code+\", message:\"+g.result}return g.result")
                    .append("};Object.getOwnPropertyNames(a).forEach(function(d){var c=a[d];if(typeof c===\"function\"&&d!==\"callback\"){a[d]=function(){return c.apply(a,[d].concat(Array.prototype.slice.call(arguments,0)))}}});b.")
                    .append(injectedName).append("=a;console.log(\"")
                    .append(injectedName)
                    .append(" initialization end\")")
                    .append("})(window);");
            injectJs = sb.toString();
        } catch (Exception e) {
            Log.e(TAG, "init js error:" + e.getMessage());
        }
    }

    /**
     * Example: show(WebView, String, int, JsCallback) gives "show_S_N_F". Methods whose first
     * parameter is not WebView return null and are not exposed. Any type not listed, such as
     * Integer or JSONArray, becomes _P.
     */
    private String buildMethodKey(Method method) {
        String methodName = method.getName();
        Class<?>[] methodParameterTypes = method.getParameterTypes();
        int size = methodParameterTypes.length;
        if (size < 1 || methodParameterTypes[0] != WebView.class) {
            Log.w(TAG, "method(" + methodName
                    + ") must use webview to be first parameter, will be pass");
            return null;
        }

        String key = methodName;
        for (int j = 1; j < size; j++) {
            Class<?> parameterType = methodParameterTypes[j];
            if (parameterType == String.class) {
                key += "_S";
            } else if (parameterType == Integer.TYPE
                    || parameterType == Long.TYPE
                    || parameterType == Float.TYPE
                    || parameterType == Double.TYPE) {
                key += "_N";
            } else if (parameterType == Boolean.TYPE) {
                key += "_B";
            } else if (parameterType == JSONObject.class) {
                key += "_O";
            } else if (parameterType == JsCallback.class) {
                key += "_F";
            } else {
                key += "_P";
            }
        }

        return key;
    }

    public String getInjectJs() {
        return injectJs;
    }

    /**
     * Example value: {"method":"show","types":["string","number","function"],"args":["hi",3,0]},
     * which builds the key "show_S_N_F".
     */
    public String call(WebView webView, String value) {
        try {
            if (!TextUtils.isEmpty(value)) {
                JSONObject object = new JSONObject(value);
                String methodName = object.getString("method");
                JSONArray paramTypes = object.getJSONArray("types");
                JSONArray args = object.getJSONArray("args");

                int paramSize = paramTypes.length();
                // Slot 0 is the WebView, so JS argument j goes into params[j + 1].
                Object[] params = new Object[paramSize + 1];
                params[0] = webView;
                // 各 number 参数的位置（从 1 起）按十进制位记录
                int diffFlag = 0;
                for (int j = 0; j < paramSize; j++) {
                    String paramType = paramTypes.optString(j);
                    if ("string".equals(paramType)) {
                        methodName += "_S";
                        params[j + 1] = args.isNull(j) ? null : args
                                .getString(j);
                    } else if ("number".equals(paramType)) {
                        methodName += "_N";
                        // The value is not set yet because the Java type (int, long or other) is
                        // known only after the method is found. Numbers at positions 1 and 3 give
                        // 1, then 1*10+3 = 13.
                        diffFlag = diffFlag * 10 + j + 1;
                    } else if ("boolean".equals(paramType)) {
                        methodName += "_B";
                        params[j + 1] = args.getBoolean(j);
                    } else if ("object".equals(paramType)) {
                        methodName += "_O";
                        params[j + 1] = args.isNull(j) ? null : args
                                .getJSONObject(j);
                    } else if ("function".equals(paramType)) {
                        methodName += "_F";
                        params[j + 1] = new JsCallback(webView, injectedName,
                                args.getInt(j));
                    } else {
                        // Any other JS type, such as "undefined", leaves the parameter null.
                        methodName += "_P";
                    }
                }
                Method method = methodMap.get(methodName);
                if (method != null) {
                    if (diffFlag > 0) {
                        Class<?>[] parameterTypes = method.getParameterTypes();
                        int digit;
                        // Digits are read from the last one: 13 gives position 3, then 1, then
                        // stops at 0. Long values are parsed from the string form instead of
                        // through a double; types other than int and long get a double.
                        while (diffFlag > 0) {
                            digit = diffFlag / 10;
                            int pos = diffFlag - (digit * 10);
                            Class<?> paramClass = parameterTypes[pos];
                            if (paramClass == int.class) {
                                params[pos] = args.getInt(pos - 1);
                            } else if (paramClass == long.class) {
                                params[pos] = Long.parseLong(args
                                        .getString(pos - 1));
                            } else {
                                params[pos] = args.getDouble(pos - 1);
                            }
                            diffFlag = digit;
                        }
                    }

                    // Static methods are invoked with a null target.
                    return buildResponse(value, 200, method.invoke(null, params));
                } else {
                    return buildResponse(value, 500, "not found method("
                            + methodName + ") with valid parameters");
                }
            } else {
                return buildResponse(value, 500, "call data empty");
            }
        } catch (Exception e) {
            // Exceptions thrown by the invoked method arrive wrapped, so the cause's message is
            // reported; JSON parsing errors have no cause and report their own message.
            if (e.getCause() != null) {
                return buildResponse(value, 500, "method execute error:"
                        + e.getCause().getMessage());
            } else {
                return buildResponse(value, 500, "method execute error:"
                        + e.getMessage());
            }
        }
    }

    /**
     * Strings are JSON-quoted, boxed primitives and JSONObject use their string form, and anything
     * else goes through a Gson created on first use. A result of "ok" with code 200 gives {"code":
     * 200, "result": "ok"}.
     */
    private String buildResponse(String value, int code, Object result) {
        String dataJson = "null";
        if (result == null) {
            dataJson = "null";
        } else if (result instanceof String) {
            dataJson = JSONObject.quote((String) result);
        } else if (result instanceof Integer || result instanceof Long
                || result instanceof Boolean || result instanceof Float
                || result instanceof Double || result instanceof JSONObject) {
            dataJson = String.valueOf(result);
        } else {
            if (gson == null) {
                gson = new Gson();
            }
            dataJson = gson.toJson(result);
        }

        String responseJson = String.format(RESPONSE_FORMAT, code, dataJson);
        Log.d(TAG, injectedName + " call json: " + value + " result:"
                + responseJson);
        return responseJson;
    }
}
