/*
 * Tests FileVariableService and WorkspacePathsResolverService, taken from one Spring context that
 * scans the package. The context is shared by all tests and closed after them. Validation runs on
 * rows built in memory. Loading and saving use files in a temporary folder, and reloading a saved
 * file checks that every type makes the round trip.
 */
package research.ch.cern.unicos.plugins.olproc.variable.service;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatCode;
import static org.assertj.core.api.Assertions.catchThrowableOfType;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import research.ch.cern.unicos.plugins.olproc.common.exception.GenericOlprocException;
import research.ch.cern.unicos.plugins.olproc.common.exception.IncorrectValueInTable;
import research.ch.cern.unicos.plugins.olproc.common.exception.OlprocFileNotFoundException;
import research.ch.cern.unicos.plugins.olproc.common.service.WorkspacePathsResolverService;
import research.ch.cern.unicos.plugins.olproc.variable.dto.VariableDTO;
import research.ch.cern.unicos.plugins.olproc.variable.dto.VariableType;

/**
 * The rules that loading, validating and saving a variable file rest on.
 */
class FileVariableServiceTest {

  /**
   * The context is static, so it is built once for the class, and close() shuts it after the last
   * test.
   */
  private static final AnnotationConfigApplicationContext CONTEXT =
      new AnnotationConfigApplicationContext("research.ch.cern.unicos.plugins.olproc");

  private final FileVariableService service = CONTEXT.getBean(FileVariableService.class);

  @TempDir
  Path folder;

  @AfterAll
  static void close() {
    CONTEXT.close();
  }

  @Test
  void validationReportsTheFirstFaultWithItsCell() {
    // A name of only a space counts as missing. Faults report their cell, with column 0 for the
    // name and column 2 for the value.
    requireFault(0, 0, "The name of the variable is missing. Please, provide it!",
        variable(" ", VariableType.INTEGER, "x"));
    // The first name, with a dot, an underscore and a digit, passes. The second starts with a
    // digit, so the fault is on row 1.
    requireFault(1, 0, "The name of the variable '1a' is invalid. Please, correct it!",
        variable("a.b_1", VariableType.STRING, ""), variable("1a", VariableType.STRING, ""));
    requireFault(0, 0, "The name of the variable 'a-b' is invalid. Please, correct it!",
        variable("a-b", VariableType.STRING, ""));
    // "a" and "A" both pass, so the duplicate check is case-sensitive. Row 2 is reported for its
    // repeated name, not for its bad INTEGER value "x".
    requireFault(2, 0, "The name of the variable 'a' appears more than once. Please, correct it!",
        variable("a", VariableType.STRING, ""), variable("A", VariableType.STRING, ""),
        variable("a", VariableType.INTEGER, "x"));
    final String typeFault = "The value of the variable 'v' has incorrect type. Please, correct it!";
    // A fraction is no INTEGER, a word is no FLOAT, and two letters are no CHAR.
    requireFault(0, 2, typeFault, variable("v", VariableType.INTEGER, "1.5"));
    requireFault(0, 2, typeFault, variable("v", VariableType.FLOAT, "one"));
    requireFault(0, 2, typeFault, variable("v", VariableType.CHAR, "ab"));
    // A negative integer, an exponent float, a single space as a CHAR and the LIST value "1,2" all
    // pass. Empty STRING values passed earlier.
    assertThatCode(() -> this.service.validateVariables(Arrays.asList(variable("i", VariableType.INTEGER, "-7"),
        variable("f", VariableType.FLOAT, "1e3"), variable("c", VariableType.CHAR, "z"),
        variable("s", VariableType.STRING, "any"), variable("l", VariableType.LIST, "1,2"),
        variable("blank", VariableType.CHAR, " ")))).doesNotThrowAnyException();
  }

  @Test
  void loadingFailsOnAMissingFileAnUnknownTypeAndAFileOfAnotherKind() throws IOException {
    assertThat(catchThrowableOfType(
        () -> this.service.loadVariables(this.folder.resolve("missing.xml").toString()), OlprocFileNotFoundException.class)).isNotNull();
    // One unknown type fails the whole load, even though the first description is valid.
    final Path unknown = Files.writeString(this.folder.resolve("unknown.xml"),
        "<variable><description name='a' type='Integer'/><description name='b' type='Bool'/></variable>");
    assertThat(catchThrowableOfType(
        () -> this.service.loadVariables(unknown.toString()), GenericOlprocException.class))
        .hasMessageStartingWith("Unknown variable type was found, ");
    // A different root element fails with a general error that wraps its cause and is not a
    // file-not-found error.
    final Path other = Files.writeString(this.folder.resolve("other.xml"), "<recipe/>");
    final GenericOlprocException notVariables =
        catchThrowableOfType(() -> this.service.loadVariables(other.toString()), GenericOlprocException.class);
    assertThat(notVariables).isNotInstanceOf(OlprocFileNotFoundException.class);
    assertThat(notVariables.getCause()).isNotNull();
  }

  @Test
  void savingFailsWhereTheFileCannotBeWritten() {
    // The missing parent folder makes the write fail.
    assertThat(catchThrowableOfType(() -> this.service.save(
        List.of(variable("a", VariableType.STRING, "")), this.folder.resolve("no/folder.xml").toString()),
        GenericOlprocException.class))
        .isNotNull();
  }

  @Test
  void typeNamesAreWrittenCapitalisedAndReadBack() throws Exception {
    final Path file = this.folder.resolve("types.xml");
    // One row per enum value, UNKNOWN included, each named after its type in lower case. Reading
    // the file back must return the types in enum order.
    final List<VariableDTO> variables = Stream.of(VariableType.values())
        .map(type -> variable(type.name().toLowerCase(), type, "")).collect(Collectors.toList());
    this.service.save(variables, file.toString());
    assertThat(Files.readString(file)).contains("type=\"Integer\"", "type=\"Float\"", "type=\"String\"",
        "type=\"Char\"", "type=\"List\"", "type=\"Unknown\"");
    assertThat(this.service.loadVariables(file.toString())).extracting(VariableDTO::getType)
        .containsExactly(VariableType.values());
  }

  @Test
  void relativePathsResolveAgainstTheWorkspace() {
    final WorkspacePathsResolverService resolver = CONTEXT.getBean(WorkspacePathsResolverService.class);
    final String absolute = this.folder.resolve("a.xml").toString();
    // A relative path is joined to the workspace folder. An absolute path is returned unchanged.
    assertThat(resolver.getFullFilePath("/workspace", "sub/a.xml")).isEqualTo("/workspace/sub/a.xml");
    assertThat(resolver.getFullFilePath("/workspace", absolute)).isEqualTo(absolute);
  }

  /**
   * Row, column and message must all match the first fault that validation throws.
   */
  private void requireFault(final int row, final int column, final String message, final VariableDTO... rows) {
    final IncorrectValueInTable fault =
        catchThrowableOfType(() -> this.service.validateVariables(Arrays.asList(rows)), IncorrectValueInTable.class);
    assertThat(fault).isNotNull();
    assertThat(new Object[] { fault.getRow(), fault.getColumn(), fault.getErrorMessage() })
        .containsExactly(row, column, message);
  }

  private static VariableDTO variable(final String name, final VariableType type, final String value) {
    // Every test row has an empty comment.
    return new VariableDTO(name, type, value, "");
  }
}
