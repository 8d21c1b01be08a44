/*
 * Describes one HTTP call derived from an annotated interface method. A Builder reads the method's
 * annotations, generic parameter types and parameter annotations, and collects the HTTP method,
 * relative URL, headers, content type, body and encoding flags, and parameter handlers. The
 * RequestSpec constructor copies that state into final fields and takes the base URL from the
 * client. parseHttpMethodAndPath accepts one call per builder and records the path's parameter
 * names in first-seen order.
 */
package com.ralvolio.translator;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.LinkedHashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;

public final class RequestSpec {
  public final Method method;
  public final HttpUrl baseUrl;
  public final String httpMethod;
  /**
   * Stays null when the HTTP method annotation gave an empty path.
   */
  public final @Nullable String relativeUrl;
  public final @Nullable Headers headers;
  public final @Nullable MediaType contentType;
  public final boolean hasBody;
  public final boolean isFormEncoded;
  public final boolean isMultipart;
  public final ParameterHandler<?>[] parameterHandlers;
  public final boolean isKotlinSuspend;

  public RequestSpec(RequestSpec.Builder builder) {
    method = builder.method;
    // The base URL comes from the client rather than the method, so every spec built for one
    // client shares it.
    baseUrl = builder.retrofit.baseUrl;
    httpMethod = builder.httpMethod;
    relativeUrl = builder.relativeUrl;
    headers = builder.headers;
    contentType = builder.contentType;
    hasBody = builder.hasBody;
    isFormEncoded = builder.isFormEncoded;
    isMultipart = builder.isMultipart;
    parameterHandlers = builder.parameterHandlers;
    isKotlinSuspend = builder.isKotlinSuspend;
  }

  public static final class Builder {
    public static final Pattern PARAM_URL_REGEX = Pattern.compile("");
    public static final Pattern PARAM_NAME_REGEX = Pattern.compile("");

    public final RetrofitClient retrofit;
    public final Method method;
    public final Annotation[] methodAnnotations;
    public final Annotation[][] parameterAnnotations;
    public final Type[] parameterTypes;

    /**
     * Flags for which kinds of parameter annotation have been seen; each starts false.
     */
    public boolean gotField;
    public boolean gotPart;
    public boolean gotBody;
    public boolean gotPath;
    public boolean gotQuery;
    public boolean gotQueryName;
    public boolean gotQueryMap;
    public boolean gotUrl;
    public @Nullable String httpMethod;
    public boolean hasBody;
    public boolean isFormEncoded;
    public boolean isMultipart;
    public @Nullable String relativeUrl;
    public @Nullable Headers headers;
    public @Nullable MediaType contentType;
    /**
     * Set by parseHttpMethodAndPath without duplicates in first-seen order; stays null for an
     * empty path.
     */
    public @Nullable LinkedHashSet<String> relativeUrlParamNames;
    public @Nullable ParameterHandler<?>[] parameterHandlers;
    public boolean isKotlinSuspend;

    public Builder(RetrofitClient retrofit, Method method) {
      this.retrofit = retrofit;
      this.method = method;
      this.methodAnnotations = method.getAnnotations();
      this.parameterTypes = method.getGenericParameterTypes();
      this.parameterAnnotations = method.getParameterAnnotations();
    }

    /**
     * Maps each of the eight primitive classes to its wrapper and returns any other class
     * unchanged, void included; for example, int.class gives Integer.class and String.class gives
     * String.class.
     */
    public static Class<?> boxIfPrimitive(Class<?> type) {
      if (boolean.class == type) return Boolean.class;
      if (byte.class == type) return Byte.class;
      if (char.class == type) return Character.class;
      if (double.class == type) return Double.class;
      if (float.class == type) return Float.class;
      if (int.class == type) return Integer.class;
      if (long.class == type) return Long.class;
      if (short.class == type) return Short.class;
      return type;
    }

    public final void parseHttpMethodAndPath(String httpMethod, String value, boolean hasBody) {
      // A second HTTP method on the same builder is rejected with both named; for example, GET and
      // then POST throws with GET and POST in the message.
      if (this.httpMethod != null) {
        throw ServiceUtils.methodError(
            method,
            null,
            "Only one HTTP method is allowed. Found: %s and %s.",
            this.httpMethod,
            httpMethod);
      }
      // Set before the path check, so an empty path still records the method and body flag.
      this.httpMethod = httpMethod;
      this.hasBody = hasBody;

      // An empty path leaves relativeUrl and relativeUrlParamNames null.
      if (value.isEmpty()) {
        return;
      }

      // Get the relative URL path and existing query string, if present.
      int question = value.indexOf('?');
      // A trailing '?' with nothing after it skips the query check; for "users?", question is 5,
      // which equals length 6 minus 1, so the condition fails.
      if (question != -1 && question < value.length() - 1) {
        // Ensure the query string does not have any named parameters.
        String queryParams = value.substring(question + 1);
        Matcher queryParamMatcher = PARAM_URL_REGEX.matcher(queryParams);
        if (queryParamMatcher.find()) {
          throw ServiceUtils.methodError(
              method,
              null,
              "URL query string \"%s\" must not have replace block. "
                  + "For dynamic query parameters use @Query.",
              queryParams);
        }
      }

      // Stored with any query string kept as given.
      this.relativeUrl = value;
      // Collect the names of the replace blocks in the path.
      Matcher pathMatcher = PARAM_URL_REGEX.matcher(value);
      // The LinkedHashSet drops repeated names and keeps first-seen order.
      LinkedHashSet<String> paramNames = new LinkedHashSet<>();
      while (pathMatcher.find()) {
        paramNames.add(pathMatcher.group(1));
      }
      this.relativeUrlParamNames = paramNames;
    }

    /**
     * Rejects any type that hasTypeVariable flags, naming parameter index p in the error.
     */
    public final void validateParameterType(int p, Type type) {
      if (ServiceUtils.hasTypeVariable(type)) {
        throw ServiceUtils.parameterError(
            method,
            p,
            "Parameter type must not include a type variable or wildcard: %s",
            type);
      }
    }
  }
}
