package com.obledor.android.core.model.output.generic;

import com.obledor.android.core.model.output.BaseOutput;

/**
 * Answer type given to the task runner for calls whose answer is only read as a generic result.
 */
public class GenericResultOutput extends BaseOutput {
}
