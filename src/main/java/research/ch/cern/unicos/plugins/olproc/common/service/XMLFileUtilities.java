package research.ch.cern.unicos.plugins.olproc.common.service;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

import javax.inject.Named;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import research.ch.cern.unicos.plugins.olproc.common.exception.GenericOlprocException;
import research.ch.cern.unicos.plugins.olproc.common.exception.OlprocFileNotFoundException;
import research.ch.cern.unicos.plugins.olproc.generated.variable.Variable;

/**
 * Reads and writes the XML files of the file model.
 */
@Named
public class XMLFileUtilities {

  /**
   * Reads the variable file at the provided path.
   *
   * @param path the file path
   * @return the read file model
   * @throws GenericOlprocException if the file does not exist or is not a variable file
   */
  public Variable loadVariable(final String path) throws GenericOlprocException {
    final File file = new File(path);
    // A directory fails this check as a missing path does, so callers get the not-found exception
    // before any parsing.
    if (!file.isFile()) {
      throw new OlprocFileNotFoundException("The file '" + path + "' does not exist");
    }
    try {
      // A file that exists but holds XML not bound to Variable ends in the catch below, with the
      // parse error as the cause.
      return (Variable) createContext().createUnmarshaller().unmarshal(file);
    } catch (final JAXBException ex) {
      throw new GenericOlprocException(ex, "The file '" + path + "' is not a variable file");
    }
  }

  /**
   * Writes the provided file model to the provided path as formatted XML.
   *
   * @param path     the file path
   * @param variable the file model
   * @throws GenericOlprocException if the file cannot be written
   */
  public void saveVariable(final String path, final Variable variable) throws GenericOlprocException {
    // newOutputStream creates the file or truncates an existing one, and try-with-resources closes
    // it even when marshalling fails.
    try (OutputStream output = Files.newOutputStream(new File(path).toPath())) {
      final Marshaller marshaller = createContext().createMarshaller();
      marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
      marshaller.marshal(variable, output);
    } catch (final JAXBException | IOException ex) {
      throw new GenericOlprocException(ex, "The file '" + path + "' cannot be written");
    }
  }

  /**
   * A new context bound only to Variable is built on each call, so reading and writing always
   * share the same binding.
   */
  private JAXBContext createContext() throws JAXBException {
    return JAXBContext.newInstance(Variable.class);
  }
}
