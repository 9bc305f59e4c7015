// Stand-in for CheckVersionLib (its FileProvider): hands the downloaded package to the installer,
// under the authority <package>.versionProvider.
package com.allenliu.versionchecklib.core;

import android.support.v4.content.FileProvider;

public class VersionFileProvider extends FileProvider {
}
