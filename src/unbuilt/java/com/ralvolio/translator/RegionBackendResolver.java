/*
 * Maps the route policy to one of four per-region backup paths and looks that path up through the
 * same options object. Any other policy gives null.
 */
package com.ralvolio.translator;

/** Resolve backend address by region. */
public final class RegionBackendResolver implements ValueResolvers.Resolver {

    @Override
    public final String resolve(ConfigOptions agcRoutePolicy) {
        String path = null;
        if (agcRoutePolicy.getRoutePolicy().equals(RoutePolicy.CHINA)) {
            path = "/agcgw_all/CN_back";
        } else if (agcRoutePolicy.getRoutePolicy().equals(RoutePolicy.RUSSIA)) {
            path = "/agcgw_all/RU_back";
        } else if (agcRoutePolicy.getRoutePolicy().equals(RoutePolicy.GERMANY)) {
            path = "/agcgw_all/DE_back";
        } else if (agcRoutePolicy.getRoutePolicy().equals(RoutePolicy.SINGAPORE)) {
            path = "/agcgw_all/SG_back";
        }
        if (path == null) {
            return null;
        }
        // The lookup goes through getValue, so overrides, resolvers and decryption apply to the
        // backup address just as they do to any other key.
        return agcRoutePolicy.getValue(path);
    }
}
