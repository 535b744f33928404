package pipeline;

import handlers.DefaultHandler;
import java.util.List;

/** Holds what it is built with. */
public record PipelineStage(Class<?> input, Class<?> output, Class<?> context, List<?> stages,
        DefaultHandler handler, Object last) {
}
