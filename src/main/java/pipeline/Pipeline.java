package pipeline;

import java.util.List;

/** Holds what it is built with. */
public record Pipeline(Class<?> input, Class<?> output, Class<?> context, List<PipelineStage> stages, Object last) {
}
