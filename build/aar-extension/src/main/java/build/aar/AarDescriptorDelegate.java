package build.aar;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.maven.model.Model;
import org.apache.maven.repository.internal.ArtifactDescriptorReaderDelegate;
import org.eclipse.aether.RepositorySystem;
import org.eclipse.aether.RepositorySystemSession;
import org.eclipse.aether.artifact.Artifact;
import org.eclipse.aether.artifact.DefaultArtifact;
import org.eclipse.aether.graph.Dependency;
import org.eclipse.aether.resolution.ArtifactDescriptorResult;
import org.eclipse.aether.resolution.ArtifactRequest;

/** Turns a jar-typed dependency into an aar-typed one when the dependency's own pom says it is packaged as an aar. */
public class AarDescriptorDelegate extends ArtifactDescriptorReaderDelegate {
    private static final Pattern PACKAGING = Pattern.compile("<packaging>\\s*([^<\\s]+)\\s*</packaging>");
    private final Map<String, String> packagings = new ConcurrentHashMap<>();
    private final RepositorySystem system;

    public AarDescriptorDelegate(RepositorySystem system) {
        this.system = system;
    }

    @Override
    public void populateResult(RepositorySystemSession session, ArtifactDescriptorResult result, Model model) {
        super.populateResult(session, result, model);
        result.setDependencies(fix(session, result, result.getDependencies()));
        result.setManagedDependencies(fix(session, result, result.getManagedDependencies()));
    }

    private List<Dependency> fix(RepositorySystemSession session, ArtifactDescriptorResult result, List<Dependency> deps) {
        List<Dependency> out = new ArrayList<>(deps.size());
        for (Dependency d : deps) {
            Artifact a = d.getArtifact();
            if ("jar".equals(a.getExtension()) && a.getClassifier().isEmpty()
                    && "aar".equals(packaging(session, result, a))) {
                Map<String, String> props = new java.util.HashMap<>(a.getProperties());
                props.put("type", "aar");
                d = d.setArtifact(new DefaultArtifact(a.getGroupId(), a.getArtifactId(), "", "aar", a.getVersion(), props, (java.io.File) null));
            }
            out.add(d);
        }
        return out;
    }

    private String packaging(RepositorySystemSession session, ArtifactDescriptorResult result, Artifact a) {
        if (a.getVersion().isEmpty() || a.getVersion().contains("[") || a.getVersion().contains("(")) {
            return "jar";
        }
        String key = a.getGroupId() + ":" + a.getArtifactId() + ":" + a.getVersion();
        return packagings.computeIfAbsent(key, k -> {
            try {
                Artifact pom = new DefaultArtifact(a.getGroupId(), a.getArtifactId(), "", "pom", a.getVersion());
                ArtifactRequest request = new ArtifactRequest(pom, result.getRequest().getRepositories(), null);
                String text = new String(Files.readAllBytes(system.resolveArtifact(session, request).getArtifact().getFile().toPath()), "UTF-8");
                Matcher m = PACKAGING.matcher(text.replaceAll("(?s)<parent>.*?</parent>", ""));
                return m.find() ? m.group(1) : "jar";
            } catch (Exception e) {
                return "jar";
            }
        });
    }
}
