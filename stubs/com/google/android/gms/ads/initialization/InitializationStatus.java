// Stand-in for the ads SDK's InitializationStatus (not served by the registries).
package com.google.android.gms.ads.initialization;

/**
 * Unlike the SDK's, this declares no getAdapterStatusMap.
 */
public interface InitializationStatus {
}
