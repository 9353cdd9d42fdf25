package de.vw.exam.client.utilities.util.image;

/** An image of a plug-in. Outside OSGi the plug-in's files lie on the class path, so its path there is enough. */
public class ExamImageDescriptor {
    final String path;

    /**
     * path is relative to the class path root, with no leading slash.
     */
    public ExamImageDescriptor(String pluginId, String path) {
        this.path = path;
    }
}
