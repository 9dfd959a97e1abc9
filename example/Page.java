// Does the web page's part: creates the applet as the Java plug-in does, then prints what each
// of its public methods returns. Arguments: BUILD CLASS LOCATION.
public class Page {

  public static void main(String[] args) {
    jvm applet = new jvm();
    System.out.println("getVersionDetails() " + applet.getVersionDetails());
    System.out.println("hasPlugin() " + applet.hasPlugin());
    System.out.println("getJavaDetails() " + java.util.Arrays.toString(applet.getJavaDetails()));
    System.out.println("getJreVersion() " + applet.getJreVersion());
    System.out.println("testJRE() " + applet.testJRE());
    System.out.println("isPluginSupported() " + applet.isPluginSupported());
    // Needs three arguments, the first an integer; otherwise this line throws after the earlier
    // results have already printed.
    System.out.println("checkBuild(" + args[0] + ") " + applet.checkBuild(Integer.parseInt(args[0])));
    System.out.println("checkLocationFor(" + args[1] + ", " + args[2] + ") "
        + applet.checkLocationFor(args[1], args[2]));
  }
}
