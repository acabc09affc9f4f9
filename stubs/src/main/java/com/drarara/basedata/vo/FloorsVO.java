/*
 * Stand-in for the basedata service's floor view with its check-in counts (API type of an outside
 * service).
 */
package com.drarara.basedata.vo;

import com.drarara.basedata.entity.Areas;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FloorsVO extends Areas {
	private static final long serialVersionUID = 1L;

	private Integer roomNum;
	private Integer bedNum;
	private Integer checkInNum;
	private Integer checkOutNum;
}
