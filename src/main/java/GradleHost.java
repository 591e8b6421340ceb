/*
 * Builds a Gradle project tree in memory with ProjectBuilder from the command-line arguments, runs
 * the compiled BuildScript against its root, and then reports the result on standard output.
 * Arguments after the directory that start with ":" become child projects, created before the
 * script runs; the rest are root task names, run after the repository listing.
 */
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.gradle.api.Action;
import org.gradle.api.Project;
import org.gradle.api.Task;
import org.gradle.api.UnknownTaskException;
import org.gradle.api.artifacts.repositories.ArtifactRepository;
import org.gradle.api.artifacts.repositories.FlatDirectoryArtifactRepository;
import org.gradle.api.artifacts.repositories.MavenArtifactRepository;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.testfixtures.ProjectBuilder;

// Does Gradle's part for the compiled root build script: usage GradleHost <projectDir> [:sub ...] [task ...]
public class GradleHost {
    public static void main(String[] args) {
        // Making the path absolute resolves a relative argument against the working directory, so
        // every child directory below is absolute too.
        File projectDir = new File(args[0]).getAbsoluteFile();
        Project root = ProjectBuilder.builder().withProjectDir(projectDir).withName(projectDir.getName()).build();
        List<String> taskNames = new ArrayList<>();
        for (int i = 1; i < args.length; i++) {
            if (args[i].startsWith(":")) {
                String sub = args[i].substring(1);
                // The child is reachable through the root, so it is not kept; for example ":app"
                // gives path ":app" and directory <projectDir>/app.
                ProjectBuilder.builder().withParent(root).withProjectDir(new File(projectDir, sub)).withName(sub).build();
            } else {
                taskNames.add(args[i]);
            }
        }

        BuildScript script = new BuildScript();
        // init must come before run, and the cast throws ClassCastException if the builder ever
        // returned a project that is not a ProjectInternal.
        script.init(root, ((ProjectInternal) root).getServices());
        script.run();

        for (Project project : root.getAllprojects()) {
            System.out.println(project.getPath());
            // Repositories of any other type are skipped without output.
            for (ArtifactRepository repository : project.getRepositories()) {
                if (repository instanceof MavenArtifactRepository) {
                    System.out.println("  " + repository.getName() + " " + ((MavenArtifactRepository) repository).getUrl());
                } else if (repository instanceof FlatDirectoryArtifactRepository) {
                    System.out.println("  " + repository.getName() + " " + ((FlatDirectoryArtifactRepository) repository).getDirs());
                }
            }
        }

        for (String name : taskNames) {
            Task task;
            try {
                // Names are looked up only among the root's tasks, so "clean" works but
                // ":app:clean" is not found.
                task = root.getTasks().getByName(name);
            } catch (UnknownTaskException e) {
                System.err.println(e.getMessage());
                System.exit(1);
                // The return is unreachable at run time but lets the compiler treat task as
                // definitely assigned below.
                return;
            }
            System.out.println("> Task " + task.getPath());
            // Only the task's own actions run, in list order; this loop does not consult the
            // task's dependencies.
            for (Action<? super Task> action : task.getActions()) {
                action.execute(task);
            }
        }
    }
}
