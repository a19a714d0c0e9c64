// Stand-in for WorkManager's database (no member is called here).
package androidx.work.impl;

public class WorkDatabase {
}
