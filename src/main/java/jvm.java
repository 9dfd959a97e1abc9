/*
 * Applet that reports which Java VM hosts it. At construction it probes for the Microsoft VM's
 * version class. If that class loads, it builds a four-part version string from that VM's
 * properties; otherwise it marks the VM as a plug-in and reads standard system properties. Public
 * methods expose the version strings, a build-increment check and a class-resource location check,
 * and every call that needs the JRE and class versions re-reads them.
 */
import com.ms.util.SystemVersionManager;

import java.applet.Applet;
import java.net.URL;

public class jvm extends Applet {

  private boolean bPlugIn;
  private String sVersion;
  private String sDescr = "???";

  private String jreVersion;
  private String clsVersion;
  
  private int iBuildIncrement;

  private boolean is1dot2 = true;
  
  // Class.getProtectionDomain exists only from Java 1.2 on
  public boolean testJRE() {
    try { 
      // On VMs older than 1.2 the lookup throws NoSuchMethodException, which is handled below.
      if (Class.class.getMethod("getProtectionDomain", null) == null) {
        is1dot2 = false;
      }
    }
    catch(NoSuchMethodException e) {
      is1dot2 = false;
    }
    return is1dot2;
  }

  public jvm() {
    // SystemVersionManager is only available in the Microsoft VM
    Class cls = null;
    try {
      // If loading fails, cls stays null, which selects the plug-in branch.
      cls = Class.forName("com.ms.util.SystemVersionManager");
    }
    catch (Exception e) {}

    if (cls != null) {
      bPlugIn = false;
      int iMajorVer    = (new Integer(GetPropertyOfVM("MajorVersion"))).intValue();
      int iMinorVer    = (new Integer(GetPropertyOfVM("MinorVersion"))).intValue();
      iBuildIncrement  = (new Integer(GetPropertyOfVM("BuildIncrement"))).intValue();
      int iBuildNumber = (new Integer(GetPropertyOfVM("BuildNumber"))).intValue();
      sDescr        = GetPropertyOfVM("Description");
      // Example: major 5, minor 0, build 3810 and increment 0 give "5.0.3810.0".
      sVersion = iMajorVer + "." + iMinorVer + "." + iBuildNumber + "." + iBuildIncrement;
    } else {
      bPlugIn = true;
      sVersion = readProperty("java.vm.version");
      sDescr   = readProperty("java.vm.name");
    }
  }

  public boolean isPluginSupported() {
    return true;
  }

  public boolean checkBuild(int iBuild) {

    boolean result = false;
    if (!bPlugIn) {
      // Only the Microsoft VM branch sets iBuildIncrement, so plug-in VMs always get false.
      if (iBuildIncrement >= iBuild) {
        result = true;
      }
    }
    return result;
  }

  public String getJreVersion() {
  
    String result;

    getJreDetails();

    result = jreVersion;

    if (result == null) result = "???";
    
    if (clsVersion != null) {
      // The result has the form "version [class version]".
      result += " [" + clsVersion + "]";
    }    
  
    return result;
  }

  public boolean hasPlugin() {
    return bPlugIn;
  }

  public String[] getJavaDetails() {

    String vmDetails[] = new String[4];

    getJreDetails();

    vmDetails[0] = sVersion;
    vmDetails[1] = sDescr;
    vmDetails[2] = jreVersion;
    vmDetails[3] = clsVersion;

    return vmDetails;
  }

  public String checkLocationFor(String sClass, String sLocation) {

    // Results starting with "#!#" mark failures; otherwise the resource's file path or "OK" is
    // returned.
    String result = "#!#" + sClass + " not found";

    // Class.getResource resolves sClass relative to this class's package unless the name starts
    // with a slash.
    URL url = getClass().getResource(sClass);

    if (url != null) {

      result = url.getFile();

      if (result == null) {

        result = "#!#no file for " + sClass;

      } else {

        // Any occurrence of sLocation anywhere in the path counts as a match.
        if (result.indexOf(sLocation) < 0) {

          result = "#!#" + sClass + " not detected in " + sLocation;
        }
      }
    } else {

      // A missing resource counts as "OK" only on a Java 1.2 or later VM.
      if (testJRE()) {
        result = "OK";
      }
    }
    return result;
  }

  private String GetPropertyOfVM(String strPropertyName){
    // When the version manager call throws, the "0" default lets the constructor's integer parses
    // yield 0.
    String result = "0";
    try{
      result = SystemVersionManager.getVMVersion().getProperty(strPropertyName);
    }
    catch (Throwable e) {}
    return result;
  }
  private String readProperty(String name) {

    // If System.getProperty throws, for example under applet security, "???" is returned; an
    // absent property yields null instead.
    String value = "???";

    try {
      value = System.getProperty(name);
    }
    catch (Exception ex) {
    }

    return value;
  }

  public String getVersionDetails() {
    return sVersion + " [" + sDescr + "]";
  }
  
  private void getJreDetails() {
    jreVersion = readProperty("java.version");
    clsVersion = readProperty("java.class.version");
  }
}
