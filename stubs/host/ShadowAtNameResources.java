package host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.Resources;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Stand-in fix for the host, Robolectric: Android's AssetManager2 drops a leading '@' in getIdentifier("@drawable/x", ...);
 * Robolectric's Java port of it (binary resources) does not, and answers 0. This shadow drops it.
 */
@Implements(Resources.class)
public class ShadowAtNameResources extends ShadowResources {
    @RealObject private Resources real;

    @Implementation
    protected int getIdentifier(String name, String defType, String defPackage) {
        if (name != null && name.startsWith("@")) {
            name = name.substring(1);
        }
        return reflector(ResourcesDirect.class, real).getIdentifier(name, defType, defPackage);
    }

    @ForType(Resources.class)
    interface ResourcesDirect {
        @Direct
        int getIdentifier(String name, String defType, String defPackage);
    }
}
