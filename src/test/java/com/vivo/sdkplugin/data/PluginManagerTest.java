/*
 * Tests PluginManager lookups, the copying of a parent's title and sign into its child, and
 * DataMasker.mask. register takes a package name, a parent config and an optional child. The
 * parent is then found by package, the child by its name, and configs registered for another
 * package are not found. Test configs come from plugin(), whose field values all carry the name as
 * a prefix, so each assertion shows which config a value came from.
 */
package com.vivo.sdkplugin.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class PluginManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Every field derives from name: plugin("x", p) gives id "x.id", version "x.version", title
     * "x.title", sign "x.sign" and signature "x.signature", while parentName goes into
     * packageName.
     */
    private static PluginConfig plugin(String name, String parentName) {
        PluginConfig config = new PluginConfig();
        config.setName(name);
        config.setPackageName(parentName);
        config.setPluginId(name + ".id");
        config.setVersionName(name + ".version");
        config.setPluginTitle(name + ".title");
        config.setSign(name + ".sign");
        config.setSignature(name + ".signature");
        return config;
    }

    @Test
    public void pluginsAreFoundByPackageAndIdAndTakeTheirParentsTitleAndSign() {
        PluginManager manager = PluginManager.getInstance();
        // PluginManager is a shared instance, so what this test registers can remain for later
        // tests in the same run.
        manager.init(app);
        PluginConfig parent = plugin("game.parent", null);
        PluginConfig child = plugin("game.child", "game.parent");
        manager.register(app.getPackageName(), parent, child);
        // A null child is accepted, registering only the parent under "other.pkg".
        manager.register("other.pkg", plugin("other.plugin", null), null);

        assertSame(parent, manager.getPluginByPackage(app.getPackageName()));
        assertSame(child, manager.getPluginById("game.child"));
        assertNull(manager.getPluginById("other.plugin"));
        // The child now carries the parent's prefix for title and sign, while its id and version
        // keep its own "game.child" prefix.
        assertEquals("game.parent.title", child.getPluginTitle());
        assertEquals("game.parent.sign", child.getSign());
        assertEquals("game.child.id", child.getPluginId());
        assertEquals("game.child.version", child.getVersionName());

        // a plugin registered under its own name as its parent takes its own title and sign
        PluginConfig self = plugin("game.self", "game.self");
        // With packageName equal to its own name, copying from the parent leaves self with its own
        // values.
        manager.register(app.getPackageName(), self, null);
        assertEquals("game.self.title", self.getPluginTitle());
        assertEquals("game.self.sign", self.getSign());
    }

    @Test
    public void pluginWithoutRegisteredParentKeepsItsOwnTitleAndSign() {
        // orphan is built without any register call, so these assertions show plugin() alone
        // leaves its title and sign as set.
        PluginConfig orphan = plugin("game.orphan", "game.unknown");

        assertEquals("game.orphan.title", orphan.getPluginTitle());
        assertEquals("game.orphan.sign", orphan.getSign());
    }

    @Test
    public void dataIsMaskedByLength() {
        List<String> masked = Arrays.asList("", "a", "ab", "abc", "abcde", "13812345678").stream()
                .map(DataMasker::mask).collect(Collectors.toList());

        // Lengths 0 and 1 come back unchanged. Longer inputs keep some leading and trailing
        // characters with fixed text between: "ab" keeps a, "abc" keeps a and c, "abcde" keeps ab
        // and e, and the 11-digit number keeps its first four digits and last digit.
        assertEquals(Arrays.asList("", "a", "aTQ==", "aTQ==c", "abTUI=e", "1381TUI=8"), masked);
    }
}
