/*
 * Root content URI whose authority the provider's URI matcher registers its paths under.
 */
package com.pelmetra.gokovawindfree.data;

import android.net.Uri;

/**
 * Base-Uris for the ContentProvider
 *
 */
public class ProviderUris {

    public static final Uri baseUri = Uri.parse("content://com.pelmetra.gokovawindfree");
}
