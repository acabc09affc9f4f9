/*
 * Stand-in for the basedata service's area view (API type of an outside service).
 */
package com.drarara.basedata.vo;

import com.drarara.basedata.entity.Areas;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AreasVO extends Areas {
	private static final long serialVersionUID = 1L;
}
