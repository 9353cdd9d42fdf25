package de.vw.exam.client.rpc.api;

import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.shared.ws1.basetypes.ElementKind;
import de.vw.exam.shared.ws1.browser.PackageBrowserTO;
import de.vw.exam.shared.ws1.types.FileTO;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Stand-in for the client's connection and the EXAM server: the model is the folder exam.model, each folder a package. */
public enum ExamServerRepo {
    INSTANCE;

    private static final Pattern SERVICE = Pattern.compile("<SERVICE-INTERFACE\\b[^>]*>\\s*<SHORT-NAME>([^<]+)");

    public ExamServerRepo srv() {
        return this;
    }

    public ExamServerRepo busmapping() {
        return this;
    }

    private File model() {
        return new File(System.getProperty("exam.model", "model"));
    }

    public List<PackageBrowserTO> getElements(Set<ElementKind> kinds, Set<String> domains) {
        List<PackageBrowserTO> packages = new ArrayList<>();
        for (File folder : model().listFiles(File::isDirectory)) {
            packages.add(new PackageBrowserTO(folder.getName(), folder.getName()));
        }
        return packages;
    }

    public int importAutosarServices(FileTO file, String parentPackageUUID, String modelConfigGroup, String modelConfigName,
            String unused) throws RemoteException, ExamException {
        File folder = new File(model(), parentPackageUUID);
        if (!folder.isDirectory()) {
            throw new ExamException("Unknown package " + parentPackageUUID);
        }
        List<String> services = new ArrayList<>();
        try (ZipInputStream zip = new ZipInputStream(file.getFileContent().getInputStream())) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null;) {
                if (entry.getName().endsWith(".arxml")) {
                    SERVICE.matcher(new String(zip.readAllBytes())).results().forEach(r -> services.add(r.group(1)));
                }
            }
            String name = (modelConfigGroup == null ? "" : modelConfigGroup + ".") + modelConfigName + ".services";
            Files.write(new File(folder, name).toPath(), services);
        } catch (IOException e) {
            throw new RemoteException(e.getMessage(), e);
        }
        return services.size();
    }
}
