/*
 * Loads a service configuration and answers key lookups against it. The source is the given
 * stream, or a resource reader when there is no stream. The constructor picks the reader, checks
 * the file version, settles the route policy, normalizes the custom overrides and hashes these
 * settings into a fingerprint. getValue resolves a normalized key in a fixed order: custom
 * overrides first, then values from registered resolvers (computed once and kept in
 * computedValues), then the reader, decrypting any value that ConfigDecryptor reports as
 * encrypted. Resolvers are handed this object, so they can call getValue in turn.
 */
package com.ralvolio.translator;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class AgcConfigOptions implements ConfigOptions
{

    public final Context context;
    public final RoutePolicy routePolicy;
    public final StringLookup configReader;
    public final String packageName;
    public final String fingerprint;
    public final HashMap<String, String> customConfigMap;
    public final List<ConfigInterceptor> interceptors;
    public final ConfigDecryptor decryptor;

    /** Values produced by the registered resolvers, keyed by normalized path. */
    public final HashMap<String, String> computedValues = new HashMap<>();

    public AgcConfigOptions(Context context, String packageName, RoutePolicy agcRoutePolicy,
            InputStream configInputStream, Map<String, String> customConfigMap, List<ConfigInterceptor> interceptors)
    {
        // Prefers the application context, so the stored context does not keep a shorter-lived one
        // such as an activity alive.
        if (context.getApplicationContext() != null)
        {
            context = context.getApplicationContext();
        }
        this.context = context;
        // A null packageName falls back to the context's own package name.
        this.packageName = packageName != null ? packageName : context.getPackageName();
        if (configInputStream != null)
        {
            this.configReader = new StreamConfigReader(configInputStream, this.packageName);
            // The stream is closed as soon as the reader is built, so any reading of it has to
            // happen inside the StreamConfigReader constructor. A failure to close is ignored.
            try
            {
                configInputStream.close();
            }
            catch (IOException e)
            {
            }
        }
        else
        {
            this.configReader = new SecureResourceReader(context, this.packageName);
        }
        this.decryptor = new ConfigDecryptor(this.configReader);
        String version = this.configReader.getString("/configuration_version",
                null);
        // Any policy other than UNKNOWN, null included, throws when the file reports version
        // "1.0".
        if (agcRoutePolicy != RoutePolicy.UNKNOWN && ("1.0".equals(version)))
        {
            throw new RuntimeException("The file version does not match,please download the latest agconnect-services.json from the AGC website.");
        }
        // A null or UNKNOWN policy is derived from the file's /region and /agcgw/url entries; any
        // other policy from the caller is kept as given.
        this.routePolicy = agcRoutePolicy == null || agcRoutePolicy == RoutePolicy.UNKNOWN ? ConfigKeys
                .parseRoutePolicy(this.configReader.getString("/region", null),
                        this.configReader.getString("/agcgw/url", null)) : agcRoutePolicy;
        HashMap<String, String> customInitialConfig = new HashMap<>();
        // Keys are normalized the same way getValue normalizes its argument, so an override
        // matches however its key was spelled. When two keys normalize alike, the one visited
        // later in the map's iteration wins.
        for (Map.Entry<String, String> entry : customConfigMap.entrySet())
        {
            String key = entry.getKey();
            String newKey = ConfigKeys.normalize(key);
            customInitialConfig.put(newKey, entry.getValue());
        }
        this.customConfigMap = customInitialConfig;
        this.interceptors = interceptors;
        // The fingerprint is the hash of a string built from the package name, the route policy,
        // the hash of the reader's toString and the hash of the overrides written as JSON.
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append("packageName='");
        builder.append(this.packageName);
        builder.append('\'');
        builder.append(", routePolicy=");
        builder.append(this.routePolicy);
        builder.append(", reader=");
        builder.append(this.configReader.toString().hashCode());
        builder.append(", customConfigMap=");
        builder.append((new JSONObject(this.customConfigMap).toString()).hashCode());
        builder.append('}');
        this.fingerprint = String.valueOf(builder.toString().hashCode());
    }

    @Override
    public final RoutePolicy getRoutePolicy()
    {
        // Callers never get null: a missing policy reads as UNKNOWN.
        return this.routePolicy == null ? RoutePolicy.UNKNOWN : this.routePolicy;
    }

    @Override
    public final String getValue(String originKey)
    {
        String value = null;
        // A null key returns null without consulting any source.
        if (originKey != null)
        {
            String key = ConfigKeys.normalize(originKey);
            value = this.customConfigMap.get(key);
            if (value == null)
            {
                value = this.computeValue(key);
                if (value == null)
                {
                    value = this.configReader.getString(key, null);
                    // Only values that come from the reader go through decryption; overrides and
                    // resolver output are returned unchanged.
                    if (ConfigDecryptor.isEncrypted(value))
                    {
                        value = this.decryptor.decrypt(value);
                    }
                }
            }
        }
        return value;
    }

    public final String computeValue(String key)
    {
        // A key with no registered resolver returns null at once, so getValue falls through to the
        // reader.
        if (!ValueResolvers.resolvers.containsKey(key))
        {
            return null;
        }
        // Results are stored per instance, null ones included, so later calls for the key return
        // the stored result without running the resolver again.
        if (this.computedValues.containsKey(key))
        {
            return this.computedValues.get(key);
        }
        ValueResolvers.Resolver resolver = (ValueResolvers.Resolver) ValueResolvers.resolvers.get(key);
        // A key registered with a null resolver returns null, and that result is not stored.
        if (resolver == null)
        {
            return null;
        }
        String value = resolver.resolve(this);
        this.computedValues.put(key, value);
        return value;
    }

    @Override
    public final String getFingerprint()
    {
        return this.fingerprint;
    }

    @Override
    public final Context getContext()
    {
        return this.context;
    }

}
