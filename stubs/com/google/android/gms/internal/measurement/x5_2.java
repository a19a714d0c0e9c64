// Stand-in for the APK signature reader: the signer certificate chains of a signed jar, read with java.util.jar.
package com.google.android.gms.internal.measurement;

import com.google.android.gms.internal.ads.s8;

import java.io.IOException;
import java.io.InputStream;
import java.security.CodeSigner;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class x5_2 {
    public static Certificate[][] w(String apkPath) throws IOException, s8 {
        Set<List<? extends Certificate>> chains = new LinkedHashSet<>();
        try (JarFile jar = new JarFile(apkPath, true)) {
            for (JarEntry entry : Collections.list(jar.entries())) {
                if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) {
                    continue;
                }
                // An entry's signers are known only once it has been read to the end.
                try (InputStream in = jar.getInputStream(entry)) {
                    in.readAllBytes();
                }
                if (entry.getCodeSigners() == null) {
                    throw new s8("No signature on " + entry.getName());
                }
                for (CodeSigner signer : entry.getCodeSigners()) {
                    chains.add(signer.getSignerCertPath().getCertificates());
                }
            }
        }
        return chains.stream().map(chain -> chain.toArray(new Certificate[0])).toArray(Certificate[][]::new);
    }
}
