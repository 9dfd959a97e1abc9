// Stand-in for the Microsoft VM's own com.ms.util.SystemVersionManager, which no registry serves.
// It answers with the run's system properties: a run sets MajorVersion, MinorVersion,
// BuildNumber, BuildIncrement and Description with -D.
package com.ms.util;

public class SystemVersionManager {

  public static java.util.Properties getVMVersion() {
    return System.getProperties();
  }
}
