/*
 * Tests run GradleHost on a JUnit temporary directory and compare its captured standard output, or
 * drive BuildScript directly on a test project.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.gradle.api.InvalidUserDataException;
import org.gradle.api.Project;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.testfixtures.ProjectBuilder;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BuildScriptTest {
    @TempDir
    Path dir;

    /**
     * System.out is restored in finally even when main throws; an unknown task name would instead
     * end the JVM through System.exit.
     */
    private String host(String... args) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            GradleHost.main(args);
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    @Test
    void everyProjectGetsTheFourRepositoriesInOrder() {
        String repositories = "  maven https://maven.google.com/\n"
                + "  BintrayJCenter https://jcenter.bintray.com/\n"
                + "  maven2 https://jitpack.io\n";
        // The root ":" and the child ":app" each expect the same three Maven repositories and a
        // flatDir under their own libs folder; line separators are turned into "\n" so the
        // comparison holds on every platform.
        assertEquals(":\n" + repositories + "  flatDir [" + dir.resolve("libs") + "]\n"
                + ":app\n" + repositories + "  flatDir [" + dir.resolve("app/libs") + "]\n",
                host(dir.toString(), ":app").replace(System.lineSeparator(), "\n"));
    }

    @Test
    void cleanDeletesOnlyTheRootBuildFolder() throws Exception {
        // A non-empty root build folder shows that deletion is recursive, and the child's build
        // folder must survive.
        Files.createDirectories(dir.resolve("build/classes"));
        Files.writeString(dir.resolve("build/classes/A.class"), "");
        Files.createDirectories(dir.resolve("app/build"));

        // The task header must be the last output, so the clean action itself prints nothing to
        // standard output.
        assertTrue(host(dir.toString(), ":app", "clean").endsWith("> Task :clean" + System.lineSeparator()));
        assertFalse(Files.exists(dir.resolve("build")));
        assertTrue(Files.isDirectory(dir.resolve("app/build")));

        // Running clean again with no build folder must not throw.
        host(dir.toString(), "clean");
    }

    @Test
    void aFailureInTheScriptReachesGradleUnwrapped() {
        Project root = ProjectBuilder.builder().withProjectDir(dir.toFile()).build();
        BuildScript script = new BuildScript();
        script.init(root, ((ProjectInternal) root).getServices());
        script.run();
        // A second run on the same project must fail with InvalidUserDataException itself, not an
        // exception wrapping it.
        assertThrows(InvalidUserDataException.class, script::run);
    }
}
