/* Stand-in for the core SDK's JS bridge callback: only its type is used (no member is called). */
package com.vivo.sdk.core.web.bridge;

public interface JsCallback {
}
