package build.aar;

import org.apache.maven.AbstractMavenLifecycleParticipant;
import org.apache.maven.execution.MavenSession;
import org.apache.maven.repository.internal.ArtifactDescriptorReaderDelegate;
import org.eclipse.aether.DefaultRepositorySystemSession;
import org.eclipse.aether.RepositorySystem;

/** Sets {@link AarDescriptorDelegate} on the repository session before any project is resolved (wired by META-INF/plexus/components.xml). */
public class AarParticipant extends AbstractMavenLifecycleParticipant {
    private RepositorySystem system;

    @Override
    public void afterSessionStart(MavenSession session) {
        ((DefaultRepositorySystemSession) session.getRepositorySession())
                .setConfigProperty(ArtifactDescriptorReaderDelegate.class.getName(), new AarDescriptorDelegate(system));
    }
}
