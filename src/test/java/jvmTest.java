import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import org.junit.Test;

public class jvmTest {

  @Test
  public void pluginPath() {
    jvm applet = new jvm();
    String vmVersion = System.getProperty("java.vm.version"), vmName = System.getProperty("java.vm.name");
    String javaVersion = System.getProperty("java.version"), classVersion = System.getProperty("java.class.version");
    assertTrue(applet.hasPlugin());
    assertEquals(vmVersion + " [" + vmName + "]", applet.getVersionDetails());
    assertArrayEquals(new String[] {vmVersion, vmName, javaVersion, classVersion}, applet.getJavaDetails());
    assertEquals(javaVersion + " [" + classVersion + "]", applet.getJreVersion());
    assertTrue(applet.testJRE());
    assertFalse(applet.checkBuild(0));
  }

  @Test
  public void microsoftVmPath() throws Exception {
    System.setProperty("MajorVersion", "5");
    System.setProperty("MinorVersion", "0");
    System.setProperty("BuildNumber", "3810");
    System.setProperty("BuildIncrement", "3309");
    System.setProperty("Description", "Microsoft VM");
    // The applet and the stand-in, apart from this JVM's class path, which holds no stand-in
    URLClassLoader loader = new URLClassLoader(new URL[] {new File("target/classes").toURI().toURL(),
        new File("target/stubs").toURI().toURL()}, null);
    Class<?> cls = loader.loadClass("jvm");
    Object applet = cls.newInstance();
    Method checkBuild = cls.getMethod("checkBuild", int.class);
    assertEquals(false, cls.getMethod("hasPlugin").invoke(applet));
    assertEquals("5.0.3810.3309 [Microsoft VM]", cls.getMethod("getVersionDetails").invoke(applet));
    // The check passes at the set increment 3309 and fails one above it.
    assertEquals(true, checkBuild.invoke(applet, 3309));
    assertEquals(false, checkBuild.invoke(applet, 3310));
  }

  @Test
  public void checkLocationFor() {
    jvm applet = new jvm();
    String path = applet.checkLocationFor("jvm.class", "classes");
    assertTrue(path, path.endsWith("target/classes/jvm.class"));
    // A missing directory yields the marked error text, while a missing file in an existing
    // directory yields "OK".
    assertEquals("#!#jvm.class not detected in nowhere", applet.checkLocationFor("jvm.class", "nowhere"));
    assertEquals("OK", applet.checkLocationFor("Missing.class", "classes"));
  }
}
