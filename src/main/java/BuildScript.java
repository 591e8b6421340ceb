/*
 * Runs a Gradle project script. It first calls allprojects with a RepositoriesClosure, then calls
 * task with a map whose type is Delete, the name "clean" and a CleanTaskClosure. Both calls go
 * through Groovy call sites, looked up by index in a softly cached array. Each slot's name is set
 * in $createCallSiteArray_1.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.api.internal.project.ProjectScript;
import org.gradle.api.tasks.Delete;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public class BuildScript extends ProjectScript implements ScriptOrigin {
    private static final String originalClassName = "_BuildScript_";
    private static final String contentHash = "849143d4454b439d846cdd7de5fe0ad1";
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference $callSiteArray;

    public String getOriginalClassName() {
        return originalClassName;
    }

    public String getContentHash() {
        return contentHash;
    }

    public BuildScript() {
        super();
    }

    public Object run() {
        try {
            CallSite[] sites = $getCallSiteArray();
            sites[0].callCurrent(this, new RepositoriesClosure(this, this));
            // The object returned by the task call becomes run's result.
            return sites[1].callCurrent(this, ScriptBytecodeAdapter.createMap(new Object[]{"type", Delete.class}), "clean", new CleanTaskClosure(this, this));
        } catch (Throwable failure) {
            // The generic cast lets a checked Throwable leave run without being wrapped.
            throw BuildScript.<RuntimeException>rethrow(failure);
        }
    }

    // Groovy's call sites declare Throwable: the script's failure passes on unchanged, as from compiled Groovy.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable failure) throws T {
        throw (T) failure;
    }

    protected MetaClass $getStaticMetaClass() {
        // Subclasses always take initMetaClass. Only an exact BuildScript caches its ClassInfo in
        // the static field.
        if (this.getClass() != BuildScript.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        } else {
            ClassInfo info = $staticClassInfo;
            if (info == null) {
                // Looked up on first use and reused by later calls.
                info = $staticClassInfo = ClassInfo.getClassInfo(this.getClass());
            }

            return info.getMetaClass();
        }
    }

    private static void $createCallSiteArray_1(String[] names) {
        // Slot order must match run: index 0 is the allprojects call and index 1 is the task call.
        names[0] = "allprojects";
        names[1] = "task";
    }

    private static CallSiteArray $createCallSiteArray() {
        // The length must equal the number of names filled in.
        String[] names = new String[2];
        $createCallSiteArray_1(names);
        return new CallSiteArray(BuildScript.class, names);
    }

    // The call-site array is cached softly and rebuilt once it has been collected.
    private static CallSite[] $getCallSiteArray() {
        CallSiteArray array;
        // If the reference was never set or has been cleared, the array is rebuilt.
        if ($callSiteArray == null || (array = (CallSiteArray)$callSiteArray.get()) == null) {
            array = $instrumentedCallSiteArray();
            $callSiteArray = new SoftReference(array);
        }

        return array.array;
    }

    private static CallSiteArray $instrumentedCallSiteArray() {
        CallSiteArray array = $createCallSiteArray();
        // The hook runs before caching, so the cached array is always the instrumented one.
        Instrumented.groovyCallSites(array);
        return array;
    }
}
